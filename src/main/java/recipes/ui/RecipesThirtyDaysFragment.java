/*
 * Shows a three-column grid of days and opens the day screen for the tapped day. setupDayViews
 * reads the network flag from TelroVanManager.adCallback. When the flag is set, the last grid cell
 * spans the full row in both the span lookup and GridSpacingDecoration. The adapter is created
 * only once. On that first creation, the days are parsed from a JSON asset on a background thread
 * and handed to the adapter on the UI thread. onDaySelected starts RecipesDayActivity with request
 * code 10010, and onActivityResult uses the returned day index to mark that day as checked.
 */
package recipes.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zj.lib.recipes.R;
import com.zj.lib.recipes.RecipesDayActivity;
import com.zj.lib.recipes.RecipesWeeklyShoppingListActivity;
import com.zj.lib.recipes.view.NoInternetConnectionView;

import tracking.ActivityTracker;

import app.diet.DietTypeDialog;

import entities.DayInfo;

import items.RecipeItem;

import com.google.gson.Gson;

import app.recipes.Analytics;
import app.recipes.AssetJsonLoader;
import app.recipes.ErrorLogger;
import app.recipes.LocaleUtils;
import app.recipes.TrackingHelper;

import im.StringDecoder;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import app.telrovan.TelroVanManager;

import adapters.DaysAdapter;
import faq.FaqHandler;

import listeners.DayListeners.DayClickListener;

public class RecipesThirtyDaysFragment extends TrackedFragment implements DayClickListener {

    public static final String screenName = StringDecoder.decode("", "");
    /**
     * Used as the outgoing extra in onDaySelected and as the key read back in onActivityResult, so
     * the day screen must return the index under this same key.
     */
    public static final String dayExtraKey = StringDecoder.decode("", "");

    private RecyclerView recyclerView;
    private NoInternetConnectionView emptyView;
    private Activity activity;
    private DaysAdapter adapter;
    private LinearLayout shoppingListLayout;

    /**
     * Read by the span-size lookup on every layout pass. GridSpacingDecoration keeps its own copy,
     * taken when it is constructed.
     */
    private boolean isNetworkAvailable = false;

    @Override
    public String getTitle() {
        return StringDecoder.decode("", "");
    }

    @Override
    protected String getScreenName() {
        return screenName;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only handles the result of the request that onDaySelected starts, and only when it
        // succeeded, carries data, and the adapter exists.
        if (requestCode == 10010
                && resultCode == Activity.RESULT_OK
                && data != null
                && adapter != null) {
            // A value of -1 means the extra was absent, so nothing is marked as checked.
            int day = data.getIntExtra(dayExtraKey, -1);
            if (day != -1) {
                adapter.setChecked(day);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();

        View view = inflater.inflate(R.layout.fragment_recipes_video_list, null);
        bindViews(view);
        setupDayViews();
        return view;
    }

    @Override
    public void onDestroy() {
        // Stops tracking only while the fragment is still added, so getActivity() returns the host
        // rather than null.
        if (isAdded()) {
            ActivityTracker.getInstance().stop(getActivity());
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Bind views with layout xml
     */
    private void bindViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.emptyView);
        shoppingListLayout = view.findViewById(R.id.shopping_list_ll);
    }

    /**
     * Setup views
     */
    private void setupDayViews() {
        emptyView.setVisibility(View.GONE);

        FaqHandler adCallback = TelroVanManager.adCallback;
        // Stays false when no callback is registered, so the grid then has no full-width last
        // cell.
        isNetworkAvailable = adCallback != null && adCallback.isAvailable(getActivity());
        DietTypeDialog.showIfNeeded(getActivity());


        // The adapter field outlives the fragment's view, so a recreated view reuses the loaded
        // adapter instead of reading the asset again.
        boolean create = false;
        if (adapter == null) {
            adapter = new DaysAdapter(activity, isNetworkAvailable, this);
            create = true;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the last item takes the whole row when isNetworkAvailable is set
                if (isNetworkAvailable && position == adapter.getItemCount() - 1) {
                    // For example, if getItemCount returns 10 and the flag is set, position 9
                    // takes all 3 spans and the other positions take 1 each.
                    return 3;
                }

                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        // Allowed because adapter changes never change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Arguments, in order: full-width flag, top spacing 0, edge spacing, spacing beside an
        // edge column, spacing on both sides of a middle column, and bottom spacing.
        recyclerView.addItemDecoration(new GridSpacingDecoration(
                isNetworkAvailable,
                0,
                getResources().getDimensionPixelSize(R.dimen.dp_19),
                getResources().getDimensionPixelSize(R.dimen.recipes_30days_item_horizontal_spacing_sides),
                getResources().getDimensionPixelSize(R.dimen.recipes_30days_item_horizontal_spacing_middle),
                getResources().getDimensionPixelSize(R.dimen.recipes_30days_item_vertical_spacing)));
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();

        shoppingListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWeeklyShoppingList();
            }
        });

        // Avoids resetting the same adapter when the view setup runs again.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }

        // A new adapter has no data yet, so both views stay hidden until the background load
        // finishes. A reused adapter already has its data, so its visibility is chosen from
        // whether it is empty.
        if (create) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);

            loadDaysInBackground();
        } else {
            updateEmptyState();
        }
    }

    public static RecipesThirtyDaysFragment newInstance() {
        RecipesThirtyDaysFragment fragment = new RecipesThirtyDaysFragment();
        return fragment;
    }

    private void openWeeklyShoppingList() {
        ErrorLogger.logError(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        TrackingHelper.logEvent(activity, screenName, StringDecoder.decode("", ""), "");
        Analytics.getInstance().log(StringDecoder.decode("", ""));
        Intent intent = new Intent(activity, RecipesWeeklyShoppingListActivity.class);
        activity.startActivity(intent);
        if (TelroVanManager.layoutIds != null) {
            // Index 0 is passed as the enter animation and index 1 as the exit animation of the
            // transition.
            activity.overridePendingTransition(TelroVanManager.layoutIds[0], TelroVanManager.layoutIds[1]);
        }
    }

    /**
     * Update the visibity of views depending on the adapter's data
     */
    private void updateEmptyState() {
        if (adapter.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Method that loads the days in a background thread
     */
    private void loadDaysInBackground() {
        // The asset is read and parsed off the main thread. The result is posted back with
        // runOnUiThread because the adapter and views may only be touched on the UI thread.
        final Thread mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                final List<RecipeItem> days = loadDays();
                // The logged text ends with true or false, telling whether the load returned null.
                Analytics.getInstance().log(new StringBuilder().append(StringDecoder.decode("", "")).append(days == null).toString());

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LocaleUtils.setLocale(activity, TelroVanManager.getLocale(activity));
                        // After loading, the grid is always shown, without going through
                        // updateEmptyState.
                        adapter.setDays(days);
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        mThread.start();
    }

    private List<RecipeItem> loadDays() {
        // The anonymous TypeToken subclass keeps the generic type List<RecipeItem>, so Gson knows
        // the element type despite erasure.
        Type type = new TypeToken<List<RecipeItem>>() {
        }.getType();
        List<RecipeItem> days = AssetJsonLoader.loadFromAssets(activity, StringDecoder.decode("", ""), type);
        return days;
    }

    @Override
    public void onDaySelected(int dayIndex) {
        TrackingHelper.logEvent(activity, screenName, StringDecoder.decode("", ""), "" + dayIndex);
        ErrorLogger.logError(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        Analytics.getInstance().log(StringDecoder.decode("", ""));
        // The tapped index is used as the adapter position. A null item skips navigation, but the
        // events above are still logged.
        DayInfo dayInfo = adapter.getItem(dayIndex);
        if (dayInfo != null) {
            Intent intent = new Intent(activity, RecipesDayActivity.class);
            intent.putExtra(dayExtraKey, dayIndex);
            intent.putExtra(StringDecoder.decode("", ""), dayInfo.getName());
            intent.putExtra(StringDecoder.decode("", ""), dayInfo.getId());

            Gson jsonUtils = new Gson();
            String recipes = jsonUtils.toJson(dayInfo.getRecipes());
            // The day's recipes are passed as a JSON string, the same way the list is handed
            // between screens.
            intent.putExtra(StringDecoder.decode("", ""), recipes);

            // Started from the fragment rather than the activity, so the result arrives in this
            // fragment's onActivityResult.
            this.startActivityForResult(intent, 10010);
            if (TelroVanManager.layoutIds != null) {
                activity.overridePendingTransition(TelroVanManager.layoutIds[0], TelroVanManager.layoutIds[1]);
            }
        }
    }

    /**
     * Spaces the grid so that outer columns get the edge spacing on their outer side, and an
     * optional full-width last item is inset by the edge spacing.
     */
    private static class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        private final int topSpacing, edgeSpacing, sideSpacing, middleSpacing, bottomSpacing;
        private boolean isLastFullWidth;

        public GridSpacingDecoration(boolean isLastFullWidth, int topSpacing, int edgeSpacing, int sideSpacing, int middleSpacing, int bottomSpacing) {
            this.topSpacing = topSpacing;
            this.edgeSpacing = edgeSpacing;
            this.sideSpacing = sideSpacing;
            this.middleSpacing = middleSpacing;
            this.bottomSpacing = bottomSpacing;
            this.isLastFullWidth = isLastFullWidth;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // The full-width last item gets the edge spacing on its left, right and bottom, and no
            // top offset.
            if (isLastFullWidth
                    && position == parent.getAdapter().getItemCount() - 1) {
                outRect.left = edgeSpacing;
                outRect.right = edgeSpacing;
                outRect.bottom = edgeSpacing;
                return;
            }

            // The span count is read from the layout manager, which is 3 in this fragment.
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            outRect.bottom = bottomSpacing;
            // Only the first row gets the top spacing, so it is not doubled between rows.
            if (position < spanCount) {
                outRect.top = topSpacing;
            }
            // With 3 spans, position 3 is in column 0 (edge spacing on the left, side spacing on
            // the right), position 4 in column 1 (middle spacing on both sides), and position 5 in
            // column 2 (side spacing on the left, edge spacing on the right).
            int column = position % spanCount;
            if (column == 0) {
                outRect.left = edgeSpacing;
                outRect.right = sideSpacing;
            } else if (column == spanCount - 1) {
                outRect.left = sideSpacing;
                outRect.right = edgeSpacing;
            } else {
                outRect.left = middleSpacing;
                outRect.right = middleSpacing;
            }
        }
    }
}
