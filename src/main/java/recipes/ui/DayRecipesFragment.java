/*
 * Shows the recipes of one RecipeDay in a vertical list. newInstance turns the day into JSON and
 * stores it in the fragment arguments, and onCreate parses it back with Gson into recipesDay.
 * onCreateView inflates the layout, binds the views and calls setupRecycler, which builds the list
 * from recipesDay. So onCreate must have decoded the day before the view is created.
 * refreshRecipes lets the host redraw the adapter once the view exists.
 */
package recipes.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zj.lib.recipes.R;

import com.google.gson.Gson;

import models.RecipeDay;

import im.StringDecoder;

import adapters.DayRecipesAdapter;

public class DayRecipesFragment extends TrackedFragment {

    /**
     * Returned by getScreenName, so TrackedFragment prefixes its lifecycle log lines with it.
     */
    public static final String screenName = StringDecoder.decode("", "");
    /**
     * Bundle key that newInstance writes and onCreate reads; both sides must use this same
     * constant.
     */
    private static final String argumentKey = StringDecoder.decode("", "");
    private Activity activity;
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private DayRecipesAdapter adapter;
    private CardView shareImageCard;

    /**
     * Stays null when the fragment was created without arguments.
     */
    private RecipeDay recipesDay;

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    protected String getScreenName() {
        return screenName;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The day travels as a JSON string, so each call to onCreate (including after the
            // system recreates the fragment) rebuilds a fresh RecipeDay from the saved arguments.
            String json = args.getString(argumentKey);
            Gson tools = new Gson();
            recipesDay = tools.fromJson(json, RecipeDay.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Inflated with a null parent, so the returned view is not attached here; the fragment
        // manager adds it to the container.
        View view = inflater.inflate(R.layout.fragment_recipes_video_list, null);
        bindViews(view);
        setupNothing();
        setupRecycler();
        return view;
    }

    /**
     * Bind views with layout xml
     */
    private void bindViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        shareImageCard = (CardView) view.findViewById(R.id.cs_share_image);
    }

    private void setupNothing() {

    }

    /**
     * Setup recycler view
     */
    private void setupRecycler() {
        // The shared layout contains a share card that this screen never shows.
        shareImageCard.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // Spacing values are dimension resources resolved to whole pixels for the current screen
        // density.
        recyclerView.addItemDecoration(new DaySpacingDecoration(
                activity.getResources().getDimensionPixelSize(R.dimen.recipes_day_item_left_spacing),
                activity.getResources().getDimensionPixelSize(R.dimen.recipes_day_item_right_spacing),
                activity.getResources().getDimensionPixelSize(R.dimen.recipes_day_item_vertical_spacing)));
        adapter = new DayRecipesAdapter(activity, null, recipesDay.getRecipes());
        recyclerView.setAdapter(adapter);
        // The selected index is applied only after the adapter is attached to the RecyclerView.
        adapter.setSelectedIndex(recipesDay.getSelectedIndex());
    }

    /**
     * Static method that provides a new instance of this fragment
     *
     * @param recipesDay The recipes day to display
     * @return The new instance
     */
    public static Fragment newInstance(RecipeDay recipesDay) {
        // Serialising to JSON lets the RecipeDay be stored as a plain string in the Bundle.
        Gson tools = new Gson();
        String json = tools.toJson(recipesDay);
        Bundle args = new Bundle();
        args.putString(argumentKey, json);
        Fragment fragment = new DayRecipesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void refreshRecipes() {
        // Ignores calls made before onCreateView has built the adapter or while the fragment is
        // not added to an activity.
        if (isAdded() && activity != null && adapter != null) {
            adapter.refresh();
        }
    }

    /**
     * Gives every list item left, right and bottom spacing, except items of one view type, which
     * get no spacing.
     */
    private static class DaySpacingDecoration extends RecyclerView.ItemDecoration {
        private final int leftSpacing, rightSpacing, bottomSpacing;

        DaySpacingDecoration(int leftSpacing, int rightSpacing, int bottomSpacing) {
            this.leftSpacing = leftSpacing;
            this.rightSpacing = rightSpacing;
            this.bottomSpacing = bottomSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The view type is looked up through the item's adapter position, so the adapter must
            // already be set.
            int viewType = parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(view));
            // Items of view type 3 get zero offsets on every side. Other items leave top
            // untouched; for example, with spacings of 16, 16 and 8 px, an item gets 16 px on each
            // side and 8 px below it.
            if (viewType == 3) {
                outRect.top = 0;
                outRect.bottom = 0;
                outRect.left = 0;
                outRect.right = 0;
            } else {
                outRect.left = leftSpacing;
                outRect.right = rightSpacing;
                outRect.bottom = bottomSpacing;
            }
        }
    }
}
