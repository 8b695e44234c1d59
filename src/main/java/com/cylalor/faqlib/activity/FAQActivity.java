/*
 * The base activity's layout, initView and initData hooks set up a recycler whose adapter holds
 * one flat list mixing group title strings and FaqItem rows. initData reads the intent, opens the
 * details screen at once when a key is given, and asks TaskUtils to load the groups; the callback
 * moves to the UI thread before showGroups rebuilds the rows and scrolls. A failed load leaves the
 * list empty.
 */
package com.cylalor.faqlib.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalor.faqlib.R;
import com.cylalor.faqlib.base.BaseActivity;
import com.cylalor.faqlib.utils.StatusBarUtils;
import com.cylalor.faqlib.utils.TaskUtils;
import com.cylalor.faqlib.vo.FAQGroup;

import java.util.ArrayList;
import java.util.List;

import faq.FaqLoader;
import zh.FaqItem;

/**
 * The FAQ list: each loaded group's title followed by its entries' questions. Tapping an entry opens
 * it on FAQDetailsActivity. Opened with an entry's key, the list opens that entry at once; opened at a
 * group and item position, the list shows that entry first.
 */
public class FAQActivity extends BaseActivity {

    private RecyclerView listRv;
    private final RowAdapter adapter = new RowAdapter();
    /**
     * -1 means no entry was requested; no row matches it, so the list starts at the top.
     */
    private int groupPosition = -1;
    private int childPosition = -1;

    /**
     * Fills the extras initData reads; it does not set intent_key.
     */
    public static void start(Activity activity, int groupPosition, int childPosition) {
        Intent it = new Intent(activity, FAQActivity.class);
        it.putExtra("group_index", groupPosition);
        it.putExtra("item_index", childPosition);
        activity.startActivity(it);
        activity.overridePendingTransition(R.anim.faq_slide_in_left, R.anim.faq_slide_out_right);
    }

    @Override
    public int getLayoutId() {
        return R.layout.faq_activity_faq;
    }

    @Override
    public void initView() {
        listRv = findViewById(R.id.recyclerView);
        listRv.setLayoutManager(new LinearLayoutManager(this));
        listRv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        groupPosition = getIntent().getIntExtra("group_index", -1);
        childPosition = getIntent().getIntExtra("item_index", -1);
        String key = getIntent().getStringExtra("intent_key");
        // The load below still runs when a key is given.
        if (!TextUtils.isEmpty(key)) {
            FAQDetailsActivity.startWithKey(this, key);
        }
        TaskUtils.loadFAQData(this, new FaqLoader.LoadCallback() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onLoaded(final List<FAQGroup> groups) {
                // onLoaded may arrive off the main thread, so the rows are changed only inside
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showGroups(groups);
                    }
                });
            }
        });
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.faq_colorAccent), false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.faq_common_questions);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showGroups(List<FAQGroup> groups) {
        // Stays 0 when no entry matches, so the list opens at the top.
        int scrollTo = 0;
        List<Object> rows = new ArrayList<>();
        for (int g = 0; g < groups.size(); g++) {
            FAQGroup group = groups.get(g);
            rows.add(group.getTitle());
            for (int i = 0; i < group.getItems().size(); i++) {
                if (g == groupPosition && i == childPosition) {
                    // Read before the item is added, rows.size() is the index the item is about to
                    // get. Example: with two items in group 0, its title sits at 0, its items at 1
                    // and 2, group 1's title at 3, and item 1 of group 1 lands at 5.
                    scrollTo = rows.size();
                }
                rows.add(group.getItems().get(i));
            }
        }
        adapter.setRows(rows);
        listRv.scrollToPosition(scrollTo);
    }

    /**
     * Each row is either a String group title or a FaqItem; onBindViewHolder tells them apart by
     * type.
     */
    private class RowAdapter extends RecyclerView.Adapter<RowAdapter.RowHolder> {
        private final List<Object> rows = new ArrayList<>();

        /**
         * Copies into its own list, so later changes to the caller's list do not touch the shown
         * rows, then redraws every row.
         */
        void setRows(List<Object> list) {
            rows.clear();
            rows.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            Object row = rows.get(position);
            if (row instanceof FaqItem) {
                final FaqItem item = (FaqItem) row;
                holder.title.setText(item.getTitle());
                // Typeface and click listener are set in both branches because holders are reused:
                // a recycled title row must lose its bold and must not open an item.
                holder.title.setTypeface(Typeface.DEFAULT);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FAQDetailsActivity.start(FAQActivity.this, item);
                    }
                });
            } else {
                // Any row that is not a FaqItem is cast to String; showGroups adds only these two
                // kinds.
                holder.title.setText((String) row);
                holder.title.setTypeface(Typeface.DEFAULT_BOLD);
                holder.itemView.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        class RowHolder extends RecyclerView.ViewHolder {
            final TextView title;

            RowHolder(View itemView) {
                super(itemView);
                // text1 is the single text view of the platform's simple_list_item_1 layout.
                title = itemView.findViewById(android.R.id.text1);
            }
        }
    }
}
