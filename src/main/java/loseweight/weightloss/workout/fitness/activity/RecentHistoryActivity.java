/*
 * Shows a scrolling list of workout items that WorkoutItemHelper loads asynchronously, and each
 * row opens its item when tapped. setupViews relies on the RecyclerView found in setupData, so
 * setupData must have run first. setupViews then attaches the layout manager, the spacing
 * decoration and the adapter, and only then starts loadHistory. The loader callback stores the
 * list in historyList and switches to the UI thread to push it into the adapter. historyList is
 * shared by that refresh and by the spacing decoration, which uses its size to find the last row.
 * Both exit paths go through exitActivity.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalor.thirtydaylib.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.recipes.EdgeToEdgeHelper;

import loseweight.weightloss.workout.fitness.MainActivity;
import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.views.MyIconView;

import pagelog.PageLogger;

import screenlog.ScreenLogger;

import im.StringDecoder;

import app.workout2.DateFormats;
import utils.ScreenUtils;
import utils.SystemBarUtils;

import app.workout4.WorkoutItemHelper;

public class RecentHistoryActivity extends BaseActivity {
    /**
     * Each activity is added in onCreate and removed in onDestroy, so the set holds the instances
     * still alive; being static, it outlives any single activity.
     */
    private static Set<RecentHistoryActivity> instances = new HashSet();
    private HistoryAdapter adapter;
    private List<WorkoutItemHelper.WorkoutItem> historyList;
    /**
     * Filled in setupViews from the boolean extra that start puts on the launch intent; stays
     * false when the extra is absent.
     */
    private boolean openMainOnExit = false;
    private RecyclerView recyclerView;

    /**
     * When the flag is set, MainActivity is started with an int extra of 8 before this screen
     * finishes, so the user lands on the main screen rather than whatever lay beneath; the
     * transition override follows finish so it applies to this exit.
     */
    private void exitActivity() {
        if (this.openMainOnExit) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), 8);
            startActivity(intent);
        }
        finish();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_no);
    }

    /**
     * A null activity is silently ignored; the boolean travels as an intent extra and later
     * becomes openMainOnExit.
     */
    public static void start(Activity activity, boolean z) {
        if (activity != null) {
            Intent intent = new Intent(activity, RecentHistoryActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), z);
            activity.startActivity(intent);
        }
    }

    private void loadHistory() {
        // The callback may arrive off the main thread, so only the field assignment happens here
        // and the adapter update is posted to the UI thread, where RecyclerView changes must be
        // made.
        WorkoutItemHelper.loadItems(this, new WorkoutItemHelper.ItemsCallback() {
            @Override
            public void onItemsLoaded(List<WorkoutItemHelper.WorkoutItem> list) {
                historyList = list;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshAdapter();
                    }
                });
            }
        });
    }

    private void refreshAdapter() {
        List<WorkoutItemHelper.WorkoutItem> list = this.historyList;
        // A null or empty result leaves the adapter untouched, so the list keeps whatever rows it
        // already had (none on first load); the adapter check guards against refreshing before
        // setupViews created it.
        if (list != null && list.size() > 0) {
            HistoryAdapter historyAdapter = this.adapter;
            if (historyAdapter != null) {
                historyAdapter.setItems(this.historyList);
            }
        }
    }

    @Override
    public void setupListeners() {
        SystemBarUtils.setStatusBarStyle(this, R.color.white, true, true);
        // The title and up arrow set here feed onOptionsItemSelected, which routes the up press to
        // exitActivity.
        getSupportActionBar().setTitle(R.string.history_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Registration happens before super.onCreate runs, so the instance is already in the set
        // during the base class setup.
        instances.add(this);
        super.onCreate(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            instances.remove(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The matching key goes through exitActivity, yet the event is still passed to super, so
        // the default key handling runs as well.
        if (i == 4) {
            exitActivity();
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The matching menu item exits the same way as the back key, and the item is still handed
        // to super afterwards.
        if (menuItem.getItemId() == 16908332) {
            exitActivity();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void setupData() {
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        View findViewById = findViewById(R.id.toolbar);
        // Toolbar padding for edge-to-edge drawing is applied only on API 30 and above; older
        // versions keep the layout's own padding.
        if (Build.VERSION.SDK_INT >= 30) {
            EdgeToEdgeHelper.applyToolbarPadding(this, findViewById);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recent_history;
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void setupViews() {
        PageLogger.log(this);
        ScreenLogger.log(this);
        // Missing extra defaults to false, so exiting then just finishes without opening
        // MainActivity.
        this.openMainOnExit = getIntent().getBooleanExtra(StringDecoder.decode("", ""), false);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(this));
        this.adapter = new HistoryAdapter();
        this.recyclerView.setAdapter(this.adapter);
        loadHistory();
    }

    /**
     * Adds 5dp above the first row and 20dp below the last row, converted to pixels once in the
     * constructor rather than on every layout pass.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int bottomSpacing = 0;
        private int topSpacing = 0;

        public SpacingItemDecoration(Context context) {
            this.topSpacing = ScreenUtils.dpToPx(context, 5.0f);
            this.bottomSpacing = ScreenUtils.dpToPx(context, 20.0f);
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            try {
                int l0 = recyclerView.getChildAdapterPosition(view);
                // The last index comes from historyList, not the adapter, so the two must hold the
                // same items; with 4 items, row 3 gets the 20dp bottom. A single-item list hits
                // the first branch only, so it gets top spacing but no bottom spacing, and a
                // position of -1 matches neither branch.
                if (l0 == 0) {
                    rect.top = this.topSpacing;
                } else if (RecentHistoryActivity.this.historyList != null && RecentHistoryActivity.this.historyList.size() > 0 && l0 == RecentHistoryActivity.this.historyList.size() - 1) {
                    rect.bottom = this.bottomSpacing;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps its own item list so later changes to historyList do not reach the rows until setItems
     * is called; cornerRadius starts at -1 to mean not yet computed.
     */
    private class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
        private float cornerRadius = -1.0f;
        private List<WorkoutItemHelper.WorkoutItem> items = new ArrayList();

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        /**
         * Contents are copied into the existing list instead of keeping the caller's reference,
         * and the whole list is redrawn.
         */
        public void setItems(List<WorkoutItemHelper.WorkoutItem> list) {
            this.items.clear();
            this.items.addAll(list);
            notifyDataSetChanged();
        }

        class HistoryViewHolder extends RecyclerView.ViewHolder {
            ConstraintLayout container;
            MyIconView icon;
            TextView subtitleText;
            TextView titleText;

            public HistoryViewHolder(View view, float f) {
                super(view);
                this.container = (ConstraintLayout) view.findViewById(R.id.all_part);
                this.icon = (MyIconView) view.findViewById(R.id.icon);
                this.titleText = (TextView) view.findViewById(R.id.title);
                this.subtitleText = (TextView) view.findViewById(R.id.subtitle);
                this.icon.setRadius(f);
            }
        }

        @Override
        public void onBindViewHolder(HistoryViewHolder historyViewHolder, int i) {
            WorkoutItemHelper.WorkoutItem workoutItem;
            // An out-of-range index is caught and the row is skipped, so a recycled holder keeps
            // the text, icon and click listener of whatever it showed before.
            try {
                workoutItem = this.items.get(i);
            } catch (Exception e) {
                e.printStackTrace();
                workoutItem = null;
            }
            if (workoutItem != null) {
                // Rows without an image path use the resource icon; a failure loading the path is
                // swallowed and leaves the previous image.
                if (TextUtils.isEmpty(workoutItem.imagePath)) {
                    historyViewHolder.icon.setImageResId(RecentHistoryActivity.this, workoutItem.iconRes);
                } else {
                    try {
                        historyViewHolder.icon.setImage(workoutItem.imagePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                int[] iArr = workoutItem.colors;
                // With no colors the gradient is not reset, so a recycled holder keeps the
                // gradient from its earlier item.
                if (iArr != null) {
                    historyViewHolder.icon.setGradient(iArr);
                }
                historyViewHolder.titleText.setText(workoutItem.title);
                // Visibility is forced on every bind so a holder never stays hidden from another
                // state.
                historyViewHolder.subtitleText.setVisibility(View.VISIBLE);
                historyViewHolder.subtitleText.setText(workoutItem.subtitle);
                final WorkoutItemHelper.WorkoutItem workoutItem2 = workoutItem;
                historyViewHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the same source value 8 that exitActivity sends to MainActivity.
                        WorkoutItemHelper.openItem(RecentHistoryActivity.this, 8, workoutItem2);
                    }
                });
            }
        }

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The row layout is chosen when each holder is created, so holders already built keep
            // their layout if the date format setting changes.
            int i2 = DateFormats.isAlternateFormat() ? R.layout.item_list_history_no_clip : R.layout.item_list_history;
            // The 15dp radius is converted once, on the first holder, and reused for every later
            // one.
            if (this.cornerRadius < 0.0f) {
                this.cornerRadius = ScreenUtils.dpToPx(viewGroup.getContext(), 15.0f);
            }
            return new HistoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(i2, viewGroup, false), this.cornerRadius);
        }
    }
}
