/*
 * Shows a vertical list made from eight one-entry maps, which are handed to ElvoLorAdapter along
 * with ProfileState's last index. bindViews stores the RecyclerView. setupViews builds the rows
 * and attaches the layout manager and adapter. onResume returns the list to its top every time the
 * fragment comes back.
 */
package app.setup2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.rates.ProfileState;

import elvolor.ElvoLorAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import im.StringDecoder;
import loseweight.weightloss.workout.fitness.R;

public final class StatsListFragment extends BaseFragment {
    private RecyclerView recyclerView;

    public StatsListFragment() {
        super();
    }

    @Override
    public int getLayoutId() {
        return 2131558645;
    }

    /**
     * Keeps the found view as the RecyclerView. The not-null check throws if findView returns
     * null, and the cast fails if the id names another view type.
     */
    @Override
    public void bindViews() {
        View view = this.findView(R.id.rv_list);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode("", ""));
        this.recyclerView = (RecyclerView) view;
    }

    @Override
    public void onResume() {
        // Scrolls only once bindViews has stored the list, so a resume before that does nothing.
        super.onResume();
        RecyclerView list = this.recyclerView;
        if (list != null) {
            list.scrollToPosition(0);
        }

    }

    @Override
    public void setupViews() {
        // Each map holds one integer under a key from the same decode call. They are added in the
        // order 0, 2, 3, 10, 5, 6, 7, 8, so the adapter receives eight rows in that order.
        ArrayList list = new ArrayList();
        Map item = (Map) (new LinkedHashMap());
        item.put(StringDecoder.decode("", ""), 0);
        list.add(item);
        item = (Map) (new LinkedHashMap());
        item.put(StringDecoder.decode("", ""), 2);
        list.add(item);
        item = (Map) (new LinkedHashMap());
        item.put(StringDecoder.decode("", ""), 3);
        list.add(item);
        item = (Map) (new LinkedHashMap());
        item.put(StringDecoder.decode("", ""), 10);
        list.add(item);
        item = (Map) (new LinkedHashMap());
        item.put(StringDecoder.decode("", ""), 5);
        list.add(item);
        item = (Map) (new LinkedHashMap());
        item.put(StringDecoder.decode("", ""), 6);
        list.add(item);
        item = (Map) (new LinkedHashMap());
        item.put(StringDecoder.decode("", ""), 7);
        list.add(item);
        item = (Map) (new LinkedHashMap());
        item.put(StringDecoder.decode("", ""), 8);
        list.add(item);
        ElvoLorAdapter introAdapter = new ElvoLorAdapter(this.getActivity(), list, ProfileState.INSTANCE.getLastIndex());
        introAdapter.setReviewInfo(StringDecoder.decode("", ""), false);
        RecyclerView listView = this.recyclerView;
        // Throws if bindViews has not stored the RecyclerView, so bindViews must run before
        // setupViews.
        Intrinsics.checkNotNull(listView);
        listView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(this.getActivity())));
        listView = this.recyclerView;
        if (listView != null) {
            // View.OVER_SCROLL_NEVER
            listView.setOverScrollMode(2);
        }

        listView = this.recyclerView;
        if (listView != null) {
            listView.setAdapter((RecyclerView.Adapter) introAdapter);
        }

    }
}
