/*
 * Builds a debug dialog listing a master ab_test_debug switch followed by one row for each
 * AbTestUtils key, each stored as a boolean under the key plus "debug". Each row shows its current
 * state in green or red; tapping a row flips it, writes it to SpUtils and redraws the list.
 * Construct the dialog, then call show().
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cylalor.thirtydaylib.utils.AbTestUtils;
import com.cylalor.thirtydaylib.utils.SpUtils;

import java.util.ArrayList;

import adapter.ListAdapter;
import adapter.ViewHolder;

import loseweight.weightloss.workout.fitness.R;

/**
 * Debug dialog that toggles the AB test switches stored in preferences.
 */

public class DialogAbTestDebug {


    /**
     * Inner rather than static because its constructor reads the outer context; the outer
     * constructor assigns context before it creates any item.
     */
    public class AbTestItem {
        public String key;
        public String title;
        public boolean enabled;

        public AbTestItem(String title, String key) {
            this.title = title;
            this.key = key;
            // A missing preference reads as false, so every switch starts off until it is toggled.
            this.enabled = SpUtils.getBoolean(context, key, false);
        }
    }

    private ArrayList<AbTestItem> items = new ArrayList<>();

    private AlertDialog dialog;
    private Context context;
    private ListView listView;
    private ListAdapter<AbTestItem> adapter;


    public DialogAbTestDebug(Context context) {
        this.context = context;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.dialog_ab_test, null);
        listView = (ListView) view.findViewById(R.id.abTestUpdateBtn);

        items.add(
                new AbTestItem("AB Test Debug", "ab_test_debug"));
        // keys and titles are read as parallel arrays by the same index i, so titles needs at
        // least as many entries as keys; a key "x" is stored as "xdebug".
        for (int i = 0; i < AbTestUtils.keys.length; i++) {
            String key = AbTestUtils.keys[i];
            items.add(new AbTestItem(AbTestUtils.titles[i], key + "debug"));
        }

        adapter = new ListAdapter<DialogAbTestDebug.AbTestItem>(
                context, items, R.layout.item_ab_test_debug) {
            @Override
            public void convert(ViewHolder holder, AbTestItem abTestItem, int i) {
                TextView tvName = (TextView) holder.getView(R.id.name_textView);
                TextView tvEnable = (TextView) holder.getView(R.id.ab_textView);

                tvName.setText(abTestItem.title);
                tvEnable.setText(abTestItem.enabled ? "是" : "否");
                // ARGB colours: opaque green when enabled, opaque red when not.
                tvEnable.setTextColor(abTestItem.enabled ? 0xff00ff00 : 0xffff0000);
            }
        };

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes items directly because the adapter wraps this same list and
                // adds no rows of its own.
                AbTestItem abTestItem = items.get(i);
                abTestItem.enabled = !abTestItem.enabled;

                SpUtils.putBoolean(DialogAbTestDebug.this.context, abTestItem.key, abTestItem.enabled);
                // The item is updated in memory first so the redraw shows the new state; the
                // preference write is what keeps it across launches.
                adapter.notifyDataSetChanged();
            }
        });
        AlertDialog.Builder builder = new ThemedAlertDialog.Builder(context);
        builder.setView(view);
        dialog = builder.create();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

}
