/*
 * Shows one workout collection as a two-column grid under a collapsing header, driven by a
 * navigation ActionList passed in through launch. setupViews reads that list from the intent; if
 * it is missing or its last item is invalid, it hands off to WorkoutUtils.openNextPage. Otherwise
 * it binds the header (cover, workout count, title) and the grid. The last ActionItem also acts as
 * saved screen state: a tile tap writes the scroll offset and whether the header was expanded into
 * it, and bindWorkoutInfo applies both values from it. A tile tap or a DownloadFinishedEvent
 * copies the list, appends a type-3 item and opens InstructionActivity, while back and home both
 * go to openNextPage.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.ui.view.CoverView;
import com.google.android.ui.view.IconView;
import com.google.gson.avo.module.WorkoutData;
import com.cylalor.thirtydaylib.base.BaseActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import loseweight.weightloss.workout.fitness.views.SelectTounchCoordinatorLayout;

import utils.ScreenUtils;
import utils.ThemeHelper;
import app.workout2.StatusBarUtils;
import app.workout2.FontCache;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import app.training.ActionList;

import app.workout4.WorkoutUtils;

import app.rates.WorkoutPlanUtils;

import im.StringDecoder;

import events.DownloadFinishedEvent;

import imaging.ImageLoader;
import helpers.Analytics;

import listeners.ClickListener;

import ads.AdsUtil;

import billing.BillingHelper;

/**
 * Every path that reads workout details checks workoutParams.isLastValid() first, because the
 * header, grid and click handling all go through workoutParams.last().
 */
public class WorkoutListActivity extends BaseActivity
{
    /**
     * Key of the serializable ActionList extra, written by launch and read in setupViews.
     */
    public static final String EXTRA_WORKOUT = StringDecoder.decode("", "");

    private TextView titleText;
    private TextView workoutCountText;
    private ImageView backImageView;
    private ImageView coverImageView;
    private Toolbar toolbar3;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBarLayout;
    private RecyclerView recyclerView;
    private SelectTounchCoordinatorLayout coordinatorLayout;

    /**
     * A placeholder until setupViews replaces it with the list from the intent, which may be null.
     */
    private ActionList workoutParams = new ActionList();
    /**
     * Never changed in this class, so ThemeHelper.applyTheme always receives false here.
     */
    private boolean useLightTheme = false;
    /**
     * Created with the activity, on the main thread, so the runnables it posts can touch views.
     */
    private Handler handler7 = new Handler();

    /**
     * Running sum of the vertical deltas from onScrolled. Example: scrolling down 300 px then up
     * 100 px leaves 200. A tile tap stores it in weightIndex.
     */
    private int scrollOffset = 0;
    /**
     * Static set of live instances. Each instance is added in setupViews and removed in onDestroy,
     * so an entry lasts as long as its activity.
     */
    private static Set<WorkoutListActivity> activeInstances = new HashSet<WorkoutListActivity>();

    /**
     * Leaving is delegated completely to WorkoutUtils.openNextPage with the current list; this
     * method does not call finish itself.
     */
    private void exitWithResult() {
        WorkoutUtils.openNextPage(this, workoutParams);
    }

    /**
     * Does nothing unless the last item is valid. All view updates that depend on layout are
     * posted, so they run after the first layout pass.
     */
    private void bindWorkoutInfo()
    {
        if( workoutParams!=null && workoutParams.isLastValid()) {
            // The cover is loaded only when it has a path, and loader exceptions are printed
            // instead of stopping the rest of the binding.
            if (!TextUtils.isEmpty(workoutParams.last().workoutData.coverImage)) {
                try {
                    ImageLoader.load(this, workoutParams.last().workoutData.coverImage).into(coverImageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The count row is shown only for a non-empty list. Example: 4 workouts give "4 "
            // followed by the workouts string; an empty or null list hides the row.
            if (workoutParams.last().workoutData != null && workoutParams.last().workoutData.workoutDataList != null && workoutParams.last().workoutData.workoutDataList.size() > 0) {
                workoutCountText.setText(workoutParams.last().workoutData.workoutDataList.size() + " " + getString(com.google.R.string.df_workouts));
                workoutCountText.setVisibility(View.VISIBLE);
            } else {
                workoutCountText.setVisibility(View.GONE);
            }

            titleText.setText(workoutParams.last().workoutData.name);
            // Posted so that getLineCount is valid after layout. Five or more lines shrink the
            // text to 18, three or four lines to 20, and fewer lines keep the size from the
            // layout.
            titleText.post(new Runnable() {
                @Override
                public void run() {
                    if (titleText.getLineCount() >= 5) {
                        titleText.setTextSize(18);
                    } else if (titleText.getLineCount() >= 3) {
                        titleText.setTextSize(20);
                    }

                }
            });

            workoutCountText.post(new Runnable() {
                @Override
                public void run() {
                    if( workoutParams!=null && workoutParams.isLastValid()) {

                        // The count view may not be laid out yet; retry once after a delay
                        if (workoutCountText.getHeight() == 0) {
                            handler7.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (workoutCountText.getHeight() == 0) {
                                            // Runs when the count view still has no height 500 ms
                                            // later, using a fixed 80 dp bottom margin instead.
                                            collapsingToolbar.setExpandedTitleMarginBottom(ScreenUtils.dpToPx(WorkoutListActivity.this, 80));
                                        } else {
                                            // Example: a count view 60 px tall at density 2 gives
                                            // 60 + 70 = 130 px of bottom margin for the expanded
                                            // title.
                                            collapsingToolbar.setExpandedTitleMarginBottom(workoutCountText.getHeight() + ScreenUtils.dpToPx(WorkoutListActivity.this, 35));
                                        }

                                        collapsingToolbar.setTitle(workoutParams.last().workoutData.name);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 500);
                        }
                        else
                        {
                            collapsingToolbar.setExpandedTitleMarginBottom(workoutCountText.getHeight() + ScreenUtils.dpToPx(WorkoutListActivity.this, 35));
                            collapsingToolbar.setTitle(workoutParams.last().workoutData.name);
                        }
                    }
                }
            });

            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                    if( workoutParams!=null && workoutParams.isLastValid()) {
                        // The offset i is 0 when fully expanded and negative while collapsing.
                        // Example: a range of 400 with i = -250 gives 0.625, which is more than
                        // half collapsed, so the toolbar shows the name; otherwise the title is
                        // cleared.
                        if (Math.abs((float) i / appBarLayout.getTotalScrollRange()) > 0.5) {
                            if (toolbar3 != null && workoutParams.last().workoutData != null) {
                                toolbar3.setTitle(workoutParams.last().workoutData.name);
                            }
                        } else {
                            if (toolbar3 != null && workoutParams.last().workoutData != null) {
                                toolbar3.setTitle("");
                            }
                        }
                    }
                }
            });

            // Restores the expanded or collapsed state saved in the last item by an earlier tile
            // tap.
            appBarLayout.setExpanded(workoutParams.last().visible);


            // Posted because the layout manager and adapter are attached only after this method
            // returns. Scrolling by weightIndex then returns the grid to the saved offset.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.scrollBy(0, workoutParams.last().weightIndex);
                }
            });
        }
    }

    /**
     * Returns false and starts nothing when the activity or the list is null, or when the list's
     * last item is invalid.
     */
    public static boolean launch(Activity context, ActionList params) {
        if(params==null || context==null || !params.isLastValid()) {
            return false;
        }

        Intent intent = new Intent(context, WorkoutListActivity.class);
        intent.putExtra(EXTRA_WORKOUT, params);
        context.startActivity(intent);
        return true;
    }

    @Override
    public int getLayoutId()
    {
        return com.google.R.layout.activity_workout_list;
    }


    @Override
    public String getScreenName()
    {
        return StringDecoder.decode("", "");
    }

    @Override
    public void setupData()
    {
        backImageView = (ImageView) findViewById(com.google.R.id.back_iv);
        coverImageView = (ImageView) findViewById(com.google.R.id.cover_iv);
        workoutCountText = (TextView) findViewById(com.google.R.id.workout_nub_tv);
        recyclerView = (RecyclerView) findViewById(com.google.R.id.recyclerview);
        appBarLayout = (AppBarLayout) findViewById(com.google.R.id.appbarlayout);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(com.google.R.id.collapsingtoolbar);
        toolbar3 = (Toolbar) findViewById(com.google.R.id.toolbar3);
        titleText = findViewById(com.google.R.id.title_tv);
        titleText.setTypeface(FontCache.getInstance().getTitleFont(this));
        workoutCountText.setTypeface(FontCache.getInstance().getTextFont(this));
        coordinatorLayout = (SelectTounchCoordinatorLayout) findViewById(com.google.R.id.select_touch_co_layout);
    }

    @Override
    protected void onDestroy() {
        try {
            // Wrapped in try/catch so that a failure here can never skip super.onDestroy.
            activeInstances.remove(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, as the annotation requests. It works on a copy, so
     * workoutParams keeps its own items when InstructionActivity gets the extended list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadFinishedEvent event)
    {
        if ( workoutParams!=null && workoutParams.isLastValid() ) {
            ActionList copyParams = workoutParams.copy();
            ActionList.ActionItem item = new ActionList.ActionItem(3);
            copyParams.addItem(item);

            InstructionActivity.launch(this, copyParams);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Consumed so that only openNextPage handles back, with no default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home) {
            exitWithResult();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupViews()
    {
        // Pushes the toolbar and the back icon below the status bar. The casts assume their
        // parents are a FrameLayout and a ConstraintLayout.
        FrameLayout.LayoutParams l = (FrameLayout.LayoutParams) toolbar3.getLayoutParams();
        l.setMargins(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        toolbar3.setLayoutParams(l);

        ConstraintLayout.LayoutParams l2 = (ConstraintLayout.LayoutParams) backImageView.getLayoutParams();
        l2.setMargins(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        backImageView.setLayoutParams(l2);

        // Added before the intent is checked, so even an early exit is matched by the removal in
        // onDestroy.
        activeInstances.add(this);

        workoutParams = (ActionList) getIntent().getSerializableExtra(EXTRA_WORKOUT);
        // Leaves before any binding, because every later step dereferences workoutParams.last().
        if ( workoutParams==null || !workoutParams.isLastValid() ) {
            exitWithResult();
            return;
        }

        // The workout id is narrowed to int for the analytics call.
        Analytics.logWorkoutOpen(this, (int) workoutParams.last().workoutData.id);

        bindWorkoutInfo();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new WorkoutAdapter(this, workoutParams.last().workoutData.workoutDataList));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the adapter's last position gets the extra bottom space. Example: with 7
                // items only position 6 does, even though the grid has two columns.
                if (parent.getChildLayoutPosition(view) >= parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = (int) getResources().getDimension(com.google.R.dimen.space_60);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The sum can drift from the true scroll position, because it counts only the
                // deltas seen since this activity was created.
                scrollOffset += dy;
            }
        });

        // Posted so the transparent status bar flag is applied after the current setup work
        // finishes.
        handler7.post(new Runnable() {
            @Override
            public void run() {
                StatusBarUtils.setTransparentStatusBarFlag(true, WorkoutListActivity.this);
            }
        });
        AdsUtil.init(this);
        BillingHelper.init(this);
    }

    @Override
    public void setupListeners()
    {
        ThemeHelper.applyTheme(this, useLightTheme);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
    }

    /**
     * Inner class, so tile clicks can read and update the activity's workoutParams, scrollOffset
     * and toolbar3 directly.
     */
    class WorkoutAdapter extends RecyclerView.Adapter<WorkoutViewHolder>
    {

        private Context context;
        private List<WorkoutData> workouts;

        public WorkoutAdapter(Context context, List<WorkoutData> workouts)
        {
            this.context = context;
            this.workouts = workouts;
        }

        @Override
        public int getItemCount()
        {
            // Assumes a non-null list; setupViews passes the list from the last item.
            return workouts.size();
        }

        @Override
        public void onBindViewHolder(WorkoutViewHolder holder, int position)
        {
            // Out-of-range or missing entries leave data null, and the holder is then left
            // unbound.
            WorkoutData data = null;
            try{
                data = workouts.get(position);
            }catch (Exception e){
                e.printStackTrace();
            }
            if(data==null){
                return;
            }

            holder.nameText.setText(data.getName());

            // Seconds are converted to whole minutes, rounding half up. Example: 90 s gives 1.5,
            // which becomes 2; 89 s gives 1.48, which becomes 1. Negative results are clamped to
            // 0.
            int minutes = new BigDecimal(data.getTimes() / 60f).setScale(0,
                    RoundingMode.HALF_UP).intValue();
            if( minutes<0 ) {
                minutes = 0;
            }
            String desc = getString(com.google.R.string.df_mins, minutes + "");
            if (!TextUtils.isEmpty(data.getLevelString())) {
                // The level text is added after a separator only when it is not empty.
                desc += StringDecoder.decode("", "") + data.getLevelString();
            }
            holder.detailText.setText(desc);

            WorkoutUtils.bindWorkoutCover(context, data, holder.container, holder.coverView, holder.iconView);
            final WorkoutData clickedData = data;
            holder.rootView.setOnClickListener(new ClickListener() {
                @Override
                public void onSingleClick(View view) {
                    try {
                        // These values are written onto workoutParams' own last item before it is
                        // copied. This is how bindWorkoutInfo later restores the scroll offset and
                        // header state.
                        ActionList.ActionItem srcScreen = workoutParams.last();
                        srcScreen.weightIndex = scrollOffset;
                        if (toolbar3 != null) {
                            // An empty toolbar title means the header was mostly expanded (see
                            // onOffsetChanged), so visible records "expanded".
                            srcScreen.visible = TextUtils.isEmpty(toolbar3.getTitle());
                        }

                        // Fetches the workout from the last item's list using the position
                        // captured at bind time, not clickedData, and records where it was opened
                        // from.
                        WorkoutData selectedData = srcScreen.workoutData.workoutDataList.get(position);
                        selectedData.setFromPageInfo(srcScreen.workoutData.formPageInfo + StringDecoder.decode("", "") + selectedData.getId());
                        Analytics.logWorkoutClick(WorkoutListActivity.this, (int) srcScreen.workoutData.id, selectedData.getId());

                        // Builds the type-3 navigation item from the selected workout's plan id
                        // and day, its grid position and the source collection, then appends it to
                        // a copy of the list.
                        ActionList.ActionItem item = new ActionList.ActionItem(3);
                        item.sets = WorkoutPlanUtils.toUserPlanId((int) selectedData.getId());
                        item.reps = selectedData.getDay();
                        item.offset = position;
                        item.workoutData = srcScreen.workoutData;
                        item.enabled = srcScreen.enabled;

                        ActionList copyActions = workoutParams.copy();

                        copyActions.addItem(item);

                        InstructionActivity.launch(WorkoutListActivity.this, copyActions);

                        // Any tag on the tapped workout handles the click after
                        // InstructionActivity has been launched.
                        if (clickedData.getTag() != null) {
                            clickedData.getTag().handleClick(WorkoutListActivity.this);
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public WorkoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Inflated without attaching to the parent, so the RecyclerView can add the view
            // itself.
            View view = LayoutInflater.from(context).inflate(com.google.R.layout.item_workout_cover, parent, false);
            return new WorkoutViewHolder(view);
        }

        @Override
        public int getItemViewType(int position)
        {
            // Every row reports the same view type, so all holders come from one layout.
            return 2;
        }
    }

    class WorkoutViewHolder extends RecyclerView.ViewHolder
    {

        View rootView;
        TextView nameText;
        TextView detailText;
        ConstraintLayout container;
        IconView iconView;
        CoverView coverView;

        /**
         * Applies the title and text fonts and a 6 dp corner radius to the cover and icon views,
         * once per holder rather than on each bind.
         */
        public WorkoutViewHolder(View itemView)
        {
            super(itemView);
            rootView = itemView;
            nameText = itemView.findViewById(com.google.R.id.name_tv);
            nameText.setTypeface(FontCache.getInstance().getItemTitleFont(WorkoutListActivity.this));
            detailText = itemView.findViewById(com.google.R.id.des_tv);
            detailText.setTypeface(FontCache.getInstance().getTextFont(WorkoutListActivity.this));
            container = itemView.findViewById(com.google.R.id.container);
            iconView = itemView.findViewById(com.google.R.id.icon_view);
            coverView = itemView.findViewById(com.google.R.id.coverView);
            iconView.setRadius(ScreenUtils.dpToPx(WorkoutListActivity.this, 6));
            coverView.setRadius(ScreenUtils.dpToPx(WorkoutListActivity.this, 6));
        }
    }
}
