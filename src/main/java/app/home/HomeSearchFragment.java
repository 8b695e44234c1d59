/*
 * Builds a home screen that combines a workout catalog list, a search bar and a horizontal strip
 * of recent workouts inside one scroll view. setupContent calls initWorkoutList, which builds the
 * catalog controller from workout and list data, adds its RecyclerView under the container and
 * registers listeners that launch screens. It then prepares the recent strip through
 * setupRecyclerView and the search view through setupSearchView. Recent items are loaded on setup
 * and again on every resume, and the strip is shown only when items exist. A tapped workout whose
 * data is not ready is opened later, when a DownloadFinishedEvent arrives, using the remembered
 * lastWorkout.
 */
package app.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.R;
import com.google.gson.avo.module.WorkoutData;
import com.google.gson.avo.module.WorkoutListData;
import com.cylalor.thirtydaylib.activity.PrepareDataActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import fi.BaseFragment;
import he.AppStateTracker;
import app.rates.WorkoutPlanUtils;
import im.StringDecoder;
import kg.ScreenPreloader;
import events.DownloadFinishedEvent;
import lh.WorkoutDataMerger;
import lh.WorkoutListController;
import loseweight.weightloss.workout.fitness.activity.InstructionActivity;
import loseweight.weightloss.workout.fitness.activity.RecentHistoryActivity;
import loseweight.weightloss.workout.fitness.activity.WorkoutListActivity;
import loseweight.weightloss.workout.fitness.adapter.DisSearchAdapter;
import loseweight.weightloss.workout.fitness.views.MyIconView;
import mh.WorkoutListListener;
import nh.WorkoutListConfig;

import app.workout2.DateFormats;
import app.workout2.FontCache;
import app.workout2.ScreenUtils;
import app.workout2.UserPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.training.ActionList;

import sh.GradientFactory;
import sh.ScreenWakeHelper;

import vg.ContentPreloader;

import app.workout4.WorkoutDataFactory;
import app.workout4.WorkoutItemHelper;
import app.workout4.WorkoutItemHelper.WorkoutItem;
import app.workout4.WorkoutUtils;

public class HomeSearchFragment extends BaseFragment {

    /**
     * Used both as the analytics name and as the public tag of this fragment.
     */
    public static final String TAG = StringDecoder.decode("", "");

    private ConstraintLayout searchBar;
    private NestedScrollView scrollView;
    private SearchView searchView;
    private LinearLayout container;
    private LinearLayout blockerLayout;
    private ConstraintLayout workoutsContainer;
    private RecyclerView recyclerView;
    private TextView title;
    private ImageView historyButton;


    /**
     * Created in initWorkoutList during setupContent, so each lifecycle callback null-checks it
     * before forwarding, in case the callback runs before setup or after setup returned early.
     */
    private WorkoutListController workoutListController;


    @Override
    public String getAnalyticsName() {
        return TAG;
    }

    @Override
    public void bindViews() {
        container = (LinearLayout) findView(R.id.content_ll);
        historyButton = (ImageView) findView(R.id.view_all);
        title = (TextView) findView(R.id.recent_tv);
        title.setTypeface(FontCache.getInstance().getAssetFontF(getActivity()));
        recyclerView = (RecyclerView) findView(R.id.recent_rv);
        workoutsContainer = (ConstraintLayout) findView(R.id.recent_cl);
        searchBar = (ConstraintLayout) findView(R.id.search_cl);
        scrollView = (NestedScrollView) findView(R.id.nested_scroll);
        searchView = (SearchView) findView(R.id.search_view);
        blockerLayout = (LinearLayout) findView(R.id.parent_ll);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroyView, so each view creation
        // registers exactly once. EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, parent, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadFinishedEvent event) {
        openInstruction(lastWorkout);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding is reported to the tracker. Becoming visible again is not reported here.
        if (hidden) {
            AppStateTracker.Companion.getInstance().onPageHidden(StringDecoder.decode("", ""));
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (workoutListController != null) {
            workoutListController.onPause();
        }
        AppStateTracker.Companion.getInstance().onPagePaused(StringDecoder.decode("", ""));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (workoutListController != null) {
            workoutListController.onDestroy();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (workoutListController != null) {
            workoutListController.onResume();
        }
        // Reloads the recent strip on every resume, so workouts finished on another screen appear
        // when the user returns.
        loadRecentWorkouts();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (workoutListController != null) {
            workoutListController.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (workoutListController != null) {
            workoutListController.onStop();
        }
    }

    @Override
    public int getLayoutResId() {
        return 2131558610;
    }

    @Override
    public void setupContent() {
        if (!isAdded()) return;
        // Returning true consumes every touch that reaches this layer, so it never falls through
        // to views beneath it.
        blockerLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consume all touches on the blocking layer.
                return true;
            }
        });
        // Must run before the preloaders. It creates the controller that the lifecycle callbacks
        // and the search bar click depend on.
        initWorkoutList();
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            ScreenPreloader.prepare(activity);
            ContentPreloader.prepare(activity);
        }
    }


    /**
     * Restyles internal SearchView children that it looks up by the support library ids. Any
     * lookup or cast failure is caught and logged, and the hint and click setup after the try
     * block still run.
     */
    private void setupSearchView() {
        // set up view
        try {
            EditText searchSrcTextView = (EditText) searchView.findViewById(R.id.search_src_text);
            searchSrcTextView.setTextColor(getResources().getColor(2131099867));
            // Text size depends on the current locale code: one specific locale gets the smaller
            // sp_15 dimension and every other locale gets sp_17.
            if (TextUtils.equals(ScreenWakeHelper.getInstance().getLocaleCode(getActivity()), StringDecoder.decode("", ""))) {
                searchSrcTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_15));
            } else {
                searchSrcTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_17));
            }
            searchSrcTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // In RTL the whole SearchView is mirrored, and then the text field is mirrored back so
            // its text is not drawn reversed.
            if (ScreenWakeHelper.getInstance().isRtl(getActivity())) {
                searchView.setScaleX(-1);
                searchSrcTextView.setScaleX(-1);
            }
            ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
            closeButton.setImageResource(R.drawable.explore_ic_search_delete);

            ImageView magnifyIcon = (ImageView) searchView.findViewById(R.id.search_mag_icon);
            // Set the SearchIcon margin zero
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) magnifyIcon.getLayoutParams();
            params.leftMargin = 0;
            magnifyIcon.setLayoutParams(params);
            // Remove the backgrounds of the search plate and submit area
            searchView.findViewById(R.id.search_plate).setBackground(null);
            searchView.findViewById(R.id.submit_area).setBackground(null);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps the query field expanded instead of collapsing it to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(R.string.explore_search_workouts));

        // Tapping the bar does not search here. It asks the controller to show its
        // DisSearchAdapter section, and does nothing if the controller was never created.
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdded()) return;
                if (workoutListController != null)
                    workoutListController.showSection(DisSearchAdapter
                            .class);
            }
        });

    }


    /**
     * Shows the container and hands the items to the adapter when the list is non-empty. It hides
     * the container when the list is null or empty.
     */
    private void showRecentWorkouts(List<WorkoutItem> items) {
        if (items != null && items.size() > 0) {
            workoutsContainer.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.setItems(items);
            }
            // Builds a key from the workout ids in order, each followed by a fixed separator. The
            // strip scrolls back to the first card only when this key differs from the previous
            // load. For example, ids 4,9 after ids 9,4 trigger a reset, while an identical list
            // keeps the user's scroll position.
            String signature = "";
            for (WorkoutItem item : items) {
                signature += item.workoutId + StringDecoder.decode("", "");
            }
            if (!TextUtils.equals(signature, lastSignature)) {
                lastSignature = signature;
                // Posted so the scroll runs after the adapter change has been laid out.
                workoutsContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        if (layoutManager != null) {
                            layoutManager.scrollToPosition(0);
                        }
                    }
                });
            }
        } else {
            workoutsContainer.setVisibility(View.GONE);
        }
    }

    // recent workout
    private LinearLayoutManager layoutManager;
    private WorkoutCardAdapter adapter;
    private WorkoutData lastWorkout;
    /**
     * Starts empty, so the first non-empty load always counts as a change and scrolls to the
     * start.
     */
    private String lastSignature = "";

    private void initWorkoutList() {
        if (!isAdded()) return;
        // Gender value 1 selects one list type and any other value selects the other. The type is
        // left unset when there is no activity.
        WorkoutListConfig.Builder builder = new WorkoutListConfig.Builder(
                getActivity());
        if (getActivity() != null) {
            if (UserPrefs.getUserGender(getActivity()) == 1) {
                builder.setType(StringDecoder.decode("", ""));
            } else {
                builder.setType(StringDecoder.decode("", ""));
            }
        }
        // Every workout from the factory map and every list from the list map is added to the
        // builder before the listener and build step.
        Map<Long, WorkoutData> dataMap = WorkoutDataFactory.createWorkoutMap(getActivity());
        for (Map.Entry<Long, WorkoutData> entry : dataMap.entrySet()) {
            builder.addWorkout(entry.getValue());
        }
        for (Map.Entry<Long, WorkoutListData> entry : WorkoutDataFactory.emptyWorkoutMap(getActivity())
                .entrySet()) {
            builder.addWorkoutList(entry.getValue());
        }

        builder.setListener(new WorkoutListListener() {
            @Override
            public void onWorkoutStart(WorkoutData workoutData) {
                // Starts a workout directly with mode 2 and no extra options. Taps after the
                // fragment is detached, or with no data, are ignored.
                if (!isAdded() || getActivity() == null || workoutData == null) return;
                WorkoutUtils.startWorkoutInstruction(getActivity(), workoutData,
                        2, null,
                        false);

            }

            @Override
            public void onWorkoutShow(WorkoutData workoutData) {

            }

            @Override
            public void onWorkoutListClick(WorkoutListData workoutListData) {
                if (!isAdded()) return;
                // Wraps the tapped list in a single action item of type 2 and opens the list
                // screen with it.
                ActionList.ActionItem actionItem = new ActionList.ActionItem(
                        2);
                actionItem.workoutData = workoutListData;
                WorkoutListActivity
                        .launch(getActivity(),
                                new ActionList(
                                        actionItem));
            }

            @Override
            public void onWorkoutClick(WorkoutData workoutData) {
                if (!isAdded() || getActivity() == null || workoutData == null) return;
                // Remembered before the readiness check, so the download event handler can open
                // the same workout later if its data is not ready yet.
                lastWorkout = workoutData;
                // When this returns true the instruction screen opens at once. Otherwise only
                // onEventMainThread opens it, after a DownloadFinishedEvent.
                boolean ready = PrepareDataActivity.ensureDataReady(getActivity(),
                        (int) workoutData.getId(),
                        0);
                if (ready) {
                    openInstruction(workoutData);
                }
            }

            @Override
            public void onWorkoutListMoreClick(WorkoutListData workoutListData) {

            }

            @Override
            public void onWorkoutListShow(WorkoutListData workoutListData) {

            }

            @Override
            public void onMoreClick(int type) {

            }

            @Override
            public void onTabShow(int position) {

            }

            @Override
            public void onTabClick(int position) {

            }

            @Override
            public void onItemScroll(int position) {

            }
        });


        workoutListController = WorkoutDataMerger.createController(builder
                .build());

        RecyclerView recyclerView = workoutListController.getRecyclerView();

        // Nested scrolling is turned off so the outer NestedScrollView does all scrolling for the
        // embedded list.
        recyclerView.setNestedScrollingEnabled(false);
        container.addView(recyclerView);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                          int oldScrollY) {
                // The latest vertical offset is stored in the static scrollOffset, which
                // restoreScroll reads back after the controller refreshes.
                scrollOffset = scrollY;
            }
        });

        workoutListController.setOnRefreshListener(new WorkoutListController.OnRefreshListener() {
            @Override
            public void onRefresh() {
                restoreScroll();
            }
        });

        // Sets up the recent-workouts strip, which also starts the first load of recent items.
        setupRecyclerView();


        searchBar.setVisibility(View.VISIBLE);
        setupSearchView();
    }


    private void loadRecentWorkouts() {
        if (!isAdded()) return;
        // The callback may arrive off the main thread. isAdded is checked before getActivity so a
        // detached fragment does not post, and the UI update itself runs on the UI thread.
        WorkoutItemHelper.loadItems(getActivity(),
                new WorkoutItemHelper.ItemsCallback() {
                    @Override
                    public void onItemsLoaded(List<WorkoutItem> items) {
                        if (!isAdded()) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showRecentWorkouts(items);
                            }
                        });
                    }
                });
    }


    /**
     * Static, so one offset is shared by every instance of this fragment and kept when the
     * fragment is recreated in the same process.
     */
    private static int scrollOffset = 0;

    /**
     * Called from the controller's refresh callback. It puts the scroll view back at the last
     * offset the scroll listener recorded, and scroll exceptions are logged and ignored.
     */
    public void restoreScroll() {
        if (!isAdded()) return;
        if (scrollView != null) {
            try {
                scrollView.scrollTo(0, scrollOffset);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Horizontal cards for recent workouts. Its items list is a private copy that is replaced
     * whole on each setItems call.
     */
    private class WorkoutCardAdapter extends RecyclerView.Adapter<WorkoutCardAdapter.WorkoutCardHolder> {

        private List<WorkoutItem> items = new ArrayList<>();

        @Override
        public WorkoutCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The card layout is picked by text direction: one resource for RTL and another for
            // LTR.
            int layoutResId = DateFormats.isRtl() ?
                    2131558672 :
                    2131558671;
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    layoutResId, parent, false);
            return new WorkoutCardHolder(itemView);
        }

        /**
         * Clears and refills its own list from the given one, then redraws every card. The caller
         * must not pass null, because addAll would throw.
         */
        public void setItems(List<WorkoutItem> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            //max show three item
            return items.size() <= 3 ? items.size() : 3;
        }

        @Override
        public void onBindViewHolder(WorkoutCardHolder holder, int position) {
            if (!isAdded()) return;
            // A failed lookup is logged and leaves item null, and the bind then stops without
            // changing the holder.
            WorkoutItem item = null;
            try {
                item = items.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (item == null) return;
            int size = (int) getResources()
                    .getDimension(R.dimen.dp_8);
            int[] gradientColors = item.colors;
            // A gradient is used only when exactly three colors are given, with white text. Any
            // other case gets a white background, a fixed text color and a half-transparent
            // subtitle.
            if (gradientColors != null && gradientColors.length == 3) {
                GradientFactory.applyGradient(holder.container,
                        gradientColors, size);
                holder.titleText.setTextColor(Color.WHITE);
                holder.subtitleText.setTextColor(Color.WHITE);
                holder.subtitleText.setAlpha(1.f);
            } else {
                holder.container.setBackgroundColor(Color.WHITE);
                holder.titleText.setTextColor(
                        getResources().getColor(2131099713));
                holder.subtitleText.setTextColor(
                        getResources().getColor(2131099713));
                holder.subtitleText.setAlpha(0.5f);
            }
            try {
                // Uses the drawable resource when there is no image path, and the path otherwise.
                // Icon errors are logged so that the title and subtitle still bind.
                if (TextUtils.isEmpty(item.imagePath)) {
                    int iconRes = item.iconRes;
                    holder.icon.setImageResId(getActivity(), iconRes);
                } else {
                    holder.icon.setImage(item.imagePath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.titleText.setText(item.title);
            holder.subtitleText.setVisibility(View.VISIBLE);
            holder.subtitleText.setText(item.subtitle);
            // Copied into a new variable because item is reassigned above, and the click listener
            // can only capture a variable that is never reassigned.
            WorkoutItem finalItem = item;
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isAdded()) return;
                    WorkoutItemHelper.openItem(getActivity(),
                            2,
                            finalItem);
                }
            });
        }


        class WorkoutCardHolder extends RecyclerView.ViewHolder {
            ConstraintLayout container;
            MyIconView icon;
            TextView titleText;
            TextView subtitleText;

            public WorkoutCardHolder(View itemView) {
                super(itemView);
                container = (ConstraintLayout) itemView.findViewById(R.id.constraint_layout);
                icon = (MyIconView) itemView.findViewById(R.id.icon_iv);
                titleText = (TextView) itemView.findViewById(R.id.name_tv);
                titleText.setTypeface(FontCache.getInstance().getAssetFontF(getActivity()));
                subtitleText = (TextView) itemView.findViewById(R.id.content_tv);
                subtitleText.setTypeface(FontCache.getInstance().getAssetFontJ2(getActivity()));
                // Rounds the icon with the dp_12 corner radius for every card.
                float radius = itemView.getContext().getResources()
                        .getDimension(R.dimen.dp_12);
                icon.setRadius(radius);
            }
        }

    }


    private void openInstruction(WorkoutData workoutData) {
        if (workoutData == null) return;
        // Builds a one-workout list for the instruction screen. sets carries the value
        // WorkoutPlanUtils.toUserPlanId gives for the workout id, and reps is 0.
        WorkoutListData workoutListData = new WorkoutListData();
        workoutListData.workoutDataList.add(workoutData);
        ActionList.ActionItem actionItem = new ActionList.ActionItem(2);
        actionItem.sets = WorkoutPlanUtils.toUserPlanId((int) workoutData.getId());
        actionItem.reps = 0;
        actionItem.workoutData = workoutListData;
        InstructionActivity.launch(getActivity(), new ActionList(actionItem));
    }

    private void setupRecyclerView() {
        // The strip starts hidden and is shown by showRecentWorkouts only after a non-empty load.
        workoutsContainer.setVisibility(View.GONE);
        if (!isAdded()) return;
        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdded()) return;
                RecentHistoryActivity.start(getActivity(), false);
                getActivity().overridePendingTransition(2130772040, 2130772041);
            }
        });

        // In RTL the title is anchored to the parent's right edge with a 38dp margin. A value of
        // -1 unsets a constraint and 0 means the parent. The history button moves to the parent's
        // left edge and is mirrored.
        boolean isReverse = DateFormats.isRtl();
        if (isReverse) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) title.getLayoutParams();
            lp.leftToLeft = -1;
            lp.rightToRight = 0;
            lp.rightMargin = ScreenUtils.dpToPx(getActivity(), 38);
            title.setLayoutParams(lp);
            ConstraintLayout.LayoutParams lpHis = (ConstraintLayout.LayoutParams) historyButton.getLayoutParams();
            lpHis.leftToLeft = 0;
            lpHis.rightToRight = -1;
            historyButton.setLayoutParams(lpHis);
            historyButton.setScaleX(-1);
        }

        // reverseLayout follows the text direction, so the first card starts from the right edge
        // in RTL.
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, isReverse);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new HorizontalSpacingDecoration(getActivity(), isReverse));
        adapter = new WorkoutCardAdapter();
        recyclerView.setAdapter(adapter);
        loadRecentWorkouts();
    }


    /**
     * Adds 6dp between cards, plus a wider lead margin on the first card, on the side where the
     * list starts.
     */
    public class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing = 0;
        private boolean reverse = false;

        public HorizontalSpacingDecoration(Context context, boolean isReverse) {
            spacing = ScreenUtils.dpToPx(context, 6);
            this.reverse = isReverse;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            try {
                // In LTR the first card gets left = dp_18 and the others get left = 0, and every
                // card gets right = 6dp. In RTL the first card gets right = 15dp and the others
                // get right = 0, and every card gets left = 6dp.
                int itemPosition = parent.getChildAdapterPosition(view);
                // In reversed layouts the first item gets the wider margin on the right
                if (reverse) {
                    if (itemPosition == 0) {
                        outRect.right = ScreenUtils.dpToPx(view.getContext(), 15);
                    } else {
                        outRect.right = 0;
                    }
                    outRect.left = spacing;
                } else {
                    if (itemPosition == 0) {
                        outRect.left = (int) view.getContext().getResources()
                                .getDimension(R.dimen.dp_18);
                    } else {
                        outRect.left = 0;
                    }
                    outRect.right = spacing;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
