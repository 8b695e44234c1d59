/*
 * Shows a workout plan as a scrolling list of days, with a header of overall progress and a card
 * that is shown or hidden by network state. initViews looks up and styles the views and picks
 * planType. onViewReady then builds the PlanAdapter and binds planData; setupViews needs
 * recyclerView and retryView from initViews, so initViews must run first. bindPlanData copies the
 * plan's days into the shared items list, and the adapter then recomputes the current day and the
 * list scrolls to it. A tapped day reaches openInstruction through onDayClick, which starts either
 * the rest screen or the instruction screen for that day.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.bus.EventHub;
import cards.CardItem;
import app.daylist.DayClickListener;
import app.daylist.FooterViewHolder;
import navigation.DayEvent;
import app.startup.StartupHook;
import im.StringDecoder;
import app.thirtyday.ThirtyDayManager;
import app.training.ActionList;
import app.training.Bounds;
import app.training.Counters;
import app.training.DayPlan;
import app.warmup.WarmupHook;
import app.workout2.DateFormats;
import app.workout2.DateUtils;
import app.workout2.EventLogger;
import app.workout2.ExerciseHelper;
import app.workout2.FontCache;
import app.workout2.MaleCoverUtil;
import app.workout2.MaleImageUtil;
import app.workout2.PlanManager;
import app.workout4.AppPreferences;
import app.workout4.NetworkState;
import app.workout4.WorkoutUtils;

import loseweight.weightloss.workout.fitness.MainActivity;
import loseweight.weightloss.workout.fitness.activity.InstructionActivity;
import loseweight.weightloss.workout.fitness.activity.InstructionRestActivity;
import loseweight.weightloss.workout.fitness.views.HomeIapCardView;
import loseweight.weightloss.workout.fitness.views.RecyclerViewFixCantClick;
import org.json.JSONObject;

import java.util.ArrayList;
import loseweight.weightloss.workout.fitness.R;

/**
 * Acts as the DayClickListener of its own PlanAdapter, so taps on day rows come back to
 * onDayClick.
 */
public class HomeFragment extends BaseFragment implements DayClickListener {
    private RecyclerViewFixCantClick recyclerView;
    private TextView summaryView;
    private TextView percentText;
    private ProgressBar progressBar;
    private View retryView;
    private TextView titleText;
    private TextView subtitleText;
    private View bannerView;
    private TextView dayLabel;
    private ProgressBar dayProgressBar;
    private TextView progressText;
    private HomeIapCardView iapCardView;
    /**
     * Is 1010 when the male image is ready and 1000 otherwise; it becomes the adapter's planId and
     * is passed to both instruction screens.
     */
    private int planType;
    /**
     * Holds the last card passed to bindPlanData, so onViewReady can bind it again once the
     * adapter exists.
     */
    private CardItem planData;
    private PlanAdapter adapter;
    /**
     * The fragment's copy of the day list; PlanAdapter keeps its own copy, so a change here
     * reaches the list only through setItems.
     */
    private ArrayList<DayPlan> items = new ArrayList<>();
    /**
     * Holds the current day the list last scrolled to; -1 lets the first refresh that reaches the
     * scroll step scroll.
     */
    private int lastScrollIndex = -1;

    @Override
    public int getLayoutId() {
        return 2131558655;
    }

    @Override
    public void onViewReady() {
        // The adapter must exist before binding, because refreshListAndScroll returns early while
        // adapter is null.
        setupViews();
        bindPlanData(planData);
    }

    private void setupViews() {
        // Start day 0 and planType set which saved progress the adapter reads; the footer listener
        // switches MainActivity to tab 7 and does nothing when the host is another activity.
        adapter = new PlanAdapter(getActivity(), planType, 0, HomeFragment.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdded()) return;
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setTab(7);
                }
            }
        }, items);

        // The dimension is cut to whole pixels and used as bottom spacing under every row, the
        // footer row included.
        int gap = (int) getResources().getDimension(R.dimen.dp_12);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                try {
                    outRect.bottom = gap;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Tapping the header opens the adapter's current day, the same day the list highlights.
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdded()) return;
                if (adapter != null) {
                    openInstruction(adapter.getCurrentDay());
                }
            }
        });

        // The startup and warmup hooks get the activity only when the fragment is attached.
        if (getActivity() != null) {
            StartupHook.onHostReady(getActivity());
            WarmupHook.onHostReady(getActivity());
        }
    }

    /**
     * A day whose index ExerciseHelper.isFourthDay accepts opens the rest screen. Any other day
     * opens InstructionActivity, and any exception is printed and swallowed, so nothing opens on
     * failure.
     */
    private void openInstruction(int index) {
        if (!isAdded()) return;
        if (ExerciseHelper.isFourthDay(index)) {
            InstructionRestActivity.start(getActivity(), 0, index, planType);
        } else {
            try {
                // The manager singleton gets MainActivity as its main class before the instruction
                // screen starts.
                ThirtyDayManager.getInstance(getActivity()).mainClass = MainActivity.class;
                // The day index and plan type reach InstructionActivity in the single action's
                // reps and restMillis fields, with sets set to 0.
                ActionList.ActionItem action = new ActionList.ActionItem(1);
                action.sets = 0;
                action.reps = index;
                action.restMillis = planType;
                InstructionActivity.launch(getActivity(), new ActionList(action));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDayClick(int index) {
        if (!isAdded()) return;
        EventLogger.logEventWithLabel(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", "") + planType, StringDecoder.decode("", "") + index + StringDecoder.decode("", ""));
        openInstruction(index);
    }

    @Override
    public void initViews() {
        // The cover check picks the progress drawable and the cover image; the male-image check
        // picks planType.
        boolean isCoverUsable = MaleCoverUtil.isCoverUsable(getActivity());
        boolean maleImageReady = MaleImageUtil.isMaleImageReady(getActivity());
        // Must be set here, before setupViews passes planType to the adapter constructor.
        planType = maleImageReady ? 1010 : 1000;

        recyclerView = (RecyclerViewFixCantClick) findView(R.id.recyclerView);
        summaryView = (TextView) findView(R.id.tv_day_left);
        percentText = (TextView) findView(R.id.tv_day_left_progress);
        progressBar = (ProgressBar) findView(R.id.progress);
        if (isCoverUsable) {
            progressBar.setProgressDrawable(getResources().getDrawable(2131231658));
        } else {
            progressBar.setProgressDrawable(getResources().getDrawable(2131231657));
        }
        retryView = findView(R.id.ly_header);
        titleText = (TextView) findView(R.id.level_text);
        bannerView = findView(R.id.home_iap_card_content);
        dayLabel = (TextView) findView(R.id.card_workout_name);
        dayProgressBar = (ProgressBar) findView(R.id.card_progress);
        progressText = (TextView) findView(R.id.card_progress_text);
        iapCardView = (HomeIapCardView) findView(R.id.home_iap_card);
        // The card may be missing from the layout. Closing it runs updateEmptyState again, so the
        // banner and the header swap.
        if (iapCardView != null) {
            iapCardView.setContinueListener(getActivity());
            iapCardView.setCloseListener(new HomeIapCardView.CloseListener() {
                @Override
                public void onClose() {
                    updateEmptyState();
                }
            });
        }
        updateEmptyState();
        FragmentActivity act = getActivity();
        if (act != null) {
            // Assumes the host is a MainActivity; the first plan page is shown only while neither
            // an ad nor the purchase screen is showing.
            MainActivity main = (MainActivity) act;
            if (!main.isAdShowing && !main.iapShowing) {
                main.showPlanFirstPage();
            }
        }

        titleText.setText(getString(R.string.full_body_workout));
        if (dayLabel != null) {
            // Right-to-left locales align the day label to the end, the others to the start.
            if (DateFormats.isRtl()) {
                dayLabel.setGravity(Gravity.END);
            } else {
                dayLabel.setGravity(Gravity.START);
            }
            dayLabel.setText(R.string.full_body_workout);
        }
        subtitleText = (TextView) findView(R.id.level_content_text);
        if (subtitleText != null) {
            subtitleText.setText(getString(R.string.lose_weight_and_keep_fit));
        }

        Typeface typeface = FontCache.getInstance().getPrimaryTypeface(getActivity());
        summaryView.setTypeface(typeface);
        percentText.setTypeface(typeface);
        titleText.setTypeface(typeface);
        subtitleText.setTypeface(FontCache.getInstance().getSecondaryTypeface(getActivity()));
        MaleCoverUtil.showCover(getActivity(), isCoverUsable, (ImageView) findView(R.id.image_workout), R.drawable.main_body);
    }

    /**
     * When connected on network type 0, the banner shows and the header hides; otherwise the
     * reverse. Null checks let it run before the views exist.
     */
    public void updateEmptyState() {
        if (NetworkState.instance.isConnected(getContext()) && NetworkState.instance.getType() == 0) {
            if (bannerView != null) bannerView.setVisibility(View.VISIBLE);
            if (retryView != null) retryView.setVisibility(View.GONE);
        } else {
            if (bannerView != null) bannerView.setVisibility(View.GONE);
            if (retryView != null) retryView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null card or null day list is ignored and the previous data stays. Otherwise the one
     * percent value drives both bars and both percent texts.
     */
    public void bindPlanData(CardItem data) {
        if (data == null || data.dayPlans == null) return;
        planData = data;
        items.clear();
        items.addAll(data.dayPlans);
        // Refreshes the list before the header, so a list refresh that returns early still leaves
        // the header updated.
        refreshListAndScroll();
        if (summaryView != null) {
            WorkoutUtils.setTextOrEmpty(summaryView, data.summary);
        }
        if (progressBar != null) {
            progressBar.setProgress(data.percent);
        }
        if (dayProgressBar != null) {
            dayProgressBar.setProgress(data.percent);
        }
        if (percentText != null) {
            percentText.setText(data.percent + StringDecoder.decode("", ""));
        }
        if (progressText != null) {
            progressText.setText(data.percent + StringDecoder.decode("", ""));
        }
        updateEmptyState();
    }

    /**
     * Scrolls only when the current day differs from the last one scrolled to, so rebinding the
     * same plan does not move the list. The target is one row above the current day so the
     * previous day stays in view: current day 5 scrolls to position 4, and day 0 clamps to 0.
     */
    private void refreshListAndScroll() {
        if (!isAdded()) return;
        if (items == null || items.size() <= 0 || adapter == null) return;
        adapter.setItems(items);
        int currentDay = adapter.getCurrentDay();
        if (lastScrollIndex != currentDay && recyclerView != null) {
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            int target = currentDay - 1;
            if (target < 0) {
                target = 0;
            }
            lm.scrollToPositionWithOffset(target, 0);
            lastScrollIndex = currentDay;
        }
    }

    /**
     * Shows one row per DayPlan, with the plan's type as view type, plus one footer row of type -1
     * after the last day; an empty list shows no rows at all.
     */
    public static class PlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<DayPlan> items = new ArrayList<>();
        private int itemHeight;
        private Context context;
        private DayClickListener listener;
        /**
         * Holds a day value, matched against DayPlan.dayIndex, not a list position.
         */
        private int currentDay = 0;
        /**
         * Holds the list position of the current day's row; it is highlighted and hosts the
         * footer.
         */
        private int currentIndex = 0;
        /**
         * Set when every day from the saved one to the end is finished; the highlighted row then
         * shows an icon instead of its status text.
         */
        private boolean showFallback = false;
        private ViewGroup footerContainer;
        private View footerView;
        private int planId;
        private String daySuffix;
        private String startText;
        private String lockedText;
        private String doneText;
        private View.OnClickListener footerClickListener;
        private int startDay;

        /**
         * Copies the given list, so later changes to the caller's list are not seen. startText
         * holds the rest-day label and lockedText the start label. computeCurrentDay runs last
         * because it needs context, items and the ids set.
         */
        public PlanAdapter(Context context, int planId, int startDay, DayClickListener listener, View.OnClickListener footerClickListener, ArrayList<DayPlan> items) {
            this.currentDay = 0;
            this.currentIndex = 0;
            this.daySuffix = "";
            this.doneText = "";
            this.itemHeight = 0;
            this.showFallback = false;
            this.context = context;
            this.listener = listener;
            this.footerClickListener = footerClickListener;
            this.planId = planId;
            this.startDay = startDay;
            this.items.clear();
            this.items.addAll(items);
            this.daySuffix = context.getString(R.string.rp_exercises);
            this.startText = context.getString(R.string.td_rest_day);
            this.lockedText = context.getString(R.string.td_start);
            this.doneText = context.getString(R.string.recipes_finished);
            this.itemHeight = (int) context.getResources().getDimension(R.dimen.dp_74);
            computeCurrentDay();
        }

        /**
         * The denominator is 100 for a type 0 day. For other days it is 100 for each nonzero value
         * among lower, upper and step in that day's stored counts. The numerator sums level over
         * progress-map entries whose key joins startDay, dayIndex and planId. Example: two nonzero
         * counts give 200, and levels summing to 150 give 75. The result is not capped at 100, so
         * callers test at or above 100. It returns 0 for index -1, an index past the list, a null
         * day or a zero denominator.
         */
        private int getProgressPercent(int dayIndex) {
            int result = 0;
            if (dayIndex == -1) {
                return 0;
            }
            if (dayIndex >= this.items.size()) {
                return 0;
            }
            DayPlan current = this.items.get(dayIndex);
            if (current == null) {
                return 0;
            }
            if (current.type == 0) {
                result = 100;
            } else {
                Bounds counts = PlanManager.loadDayCounts(this.context).get(dayIndex);
                if (counts != null) {
                    if (counts.lower != 0) {
                        result = 0 + 100;
                    }
                    if (counts.upper != 0) {
                        result += 100;
                    }
                    if (counts.step != 0) {
                        result += 100;
                    }
                }
            }
            int sum = 0;
            for (String key : ExerciseHelper.loadProgressMap(this.context).keySet()) {
                Counters value = ExerciseHelper.loadProgressMap(this.context).get(key);
                if (key != null && key.equals(this.startDay + StringDecoder.decode("", "") + dayIndex + StringDecoder.decode("", "") + this.planId) && value != null) {
                    sum += value.level;
                }
            }
            if (result == 0) {
                return 0;
            }
            int percent = (sum * 100) / result;
            return percent;
        }

        /**
         * Does nothing unless both a footer view and a container are set. The footer is first
         * removed from its old parent, since an Android view can have only one parent and addView
         * would throw otherwise.
         */
        private void attachFooter() {
            if (this.footerView != null && this.footerContainer != null) {
                this.footerContainer.removeAllViews();
                ViewGroup parentContainer = (ViewGroup) this.footerView.getParent();
                if (parentContainer != null) {
                    parentContainer.removeAllViews();
                }
                this.footerContainer.addView(this.footerView);
                this.footerContainer.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Starts from the saved day, with -1 treated as day 0. The plan has 30 days, or 60 when
         * the second item has type 2, and a finished last day restarts the search at 0. Example:
         * saved day 3, with days 3 and 4 at 100 and day 5 at 40, gives day 5.
         */
        private void computeCurrentDay() {
            this.showFallback = false;
            this.currentDay = ExerciseHelper.getSavedProgressFor(this.context, this.startDay, this.planId);
            if (this.currentDay == -1) {
                this.currentDay = 0;
            }
            if (this.currentDay > -1) {
                int totalDays = 30;
                if (this.items != null && this.items.size() > 1 && this.items.get(1) != null && this.items.get(1).type == 2) {
                    totalDays = 60;
                }
                if (this.currentDay == totalDays - 1 && getProgressPercent(this.currentDay) == 100) {
                    this.currentDay = 0;
                }
                // first unfinished day from the saved one; -1 when the last day is also finished
                for (int i = this.currentDay; i < totalDays; i++) {
                    if (getProgressPercent(i) < 100) {
                        this.currentDay = i;
                        break;
                    }
                    if (i == totalDays - 1 && getProgressPercent(i) >= 100) {
                        this.currentDay = -1;
                    }
                }
            }
            // With every day finished, the current day becomes the last item's index and the
            // fallback look is turned on.
            if (this.currentDay < 0) {
                this.currentDay = this.items.size() - 1;
                this.showFallback = true;
            }
            // Maps the day value to the position of the first row with that dayIndex; if none
            // matches, currentIndex keeps its previous value.
            for (int j = 0; j < this.items.size(); j++) {
                DayPlan item = this.items.get(j);
                if (item != null && item.dayIndex == this.currentDay) {
                    this.currentIndex = j;
                    return;
                }
            }
        }

        public int getCurrentDay() {
            return this.currentDay;
        }

        /**
         * Null keeps the old rows but still recomputes the current day; either way
         * notifyDataSetChanged runs only when rows were replaced.
         */
        public void setItems(ArrayList<DayPlan> items) {
            boolean changed = false;
            if (items != null) {
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
                changed = true;
            }
            computeCurrentDay();
            if (changed) {
                notifyDataSetChanged();
            }
        }

        /**
         * Adds one for the footer row, but only when there is at least one day.
         */
        @Override
        public int getItemCount() {
            if (this.items.size() == 0) {
                return 0;
            }
            return this.items.size() + 1;
        }

        /**
         * The footer position returns -1, the value onCreateViewHolder checks for; every other
         * view type gets an item row.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == this.items.size()) {
                return -1;
            }
            if (this.items != null) {
                return this.items.get(position).type;
            }
            return 0;
        }

        /**
         * Holders are recycled, so each branch sets or resets every view state it touches.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            if (holder instanceof FooterViewHolder) {
                FooterViewHolder footer = (FooterViewHolder) holder;
                footer.footerView.setVisibility(View.VISIBLE);
                footer.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the footer row posts DayEvent(1) on the event hub.
                        EventHub.getDefault().post(new DayEvent(1));
                    }
                });
                return;
            }
            if (holder instanceof ItemViewHolder) {
                final ItemViewHolder itemHolder = (ItemViewHolder) holder;
                DayPlan current = this.items.get(position);
                if (current == null) {
                    return;
                }
                int day = 0;
                // A digits-only label gives a zero-based day: "7" gives 6. Any other label uses
                // day 0.
                if (current.label != null && TextUtils.isDigitsOnly(current.label)) {
                    day = Integer.parseInt(current.label) - 1;
                }
                TextView textView = itemHolder.dayTitle;
                Context context = this.context;
                ExerciseHelper.setTextOrEmpty(textView, ExerciseHelper.getDayLabel(context, ExerciseHelper.getLevelPosition(context), day));
                // Tested on the row position, not the DayPlan's dayIndex.
                boolean isFourthDay = ExerciseHelper.isFourthDay(position);
                int p = getProgressPercent(current.dayIndex);
                // A fourth-day type 0 row shows the rest label, with one of three icons: finished
                // at exactly 100, current row, or other row.
                if (isFourthDay && current.type == 0) {
                    itemHolder.statusView.setText(this.startText);
                    if (p == 100) {
                        itemHolder.iconView.setImageResource(2131231304);
                    } else if (this.currentIndex == position) {
                        itemHolder.iconView.setImageResource(2131231447);
                    } else {
                        itemHolder.iconView.setImageResource(2131231449);
                    }
                    itemHolder.iconView.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.statusView.setText(this.lockedText);
                    if (p >= 100) {
                        itemHolder.iconView.setImageResource(2131231304);
                        itemHolder.iconView.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.iconView.setVisibility(View.GONE);
                    }
                }
                // For a day with extra exercises, partial progress shows the percent, 100 or more
                // shows the finished text, and zero shows the count and suffix. Formatting errors
                // are ignored, so the old text stays.
                if (current.extra > 0) {
                    try {
                        if (p > 0 && p < 100) {
                            itemHolder.subtitleView.setText(itemHolder.subtitleView.getContext().getString(R.string.X_completed, p + StringDecoder.decode("", "")));
                        } else if (p >= 100) {
                            itemHolder.subtitleView.setText(this.doneText);
                        } else {
                            itemHolder.subtitleView.setText(current.extra + " " + this.daySuffix);
                        }
                    } catch (Exception e) {
                    }
                } else if (p >= 100) {
                    itemHolder.subtitleView.setText(this.doneText);
                } else {
                    itemHolder.subtitleView.setText(this.startText);
                }
                // When the next row is a fourth-day position not yet finished, the click stores a
                // JSON record in AppPreferences.defaultText first. The record holds today's day
                // start plus 172800000 ms (48 hours), 0, the next position and planId. It then
                // reports the row position, not its dayIndex.
                itemHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            if (position + 1 < items.size()) {
                                if (ExerciseHelper.isFourthDay(position + 1)) {
                                    DayPlan next = items.get(position + 1);
                                    int p = getProgressPercent(next.dayIndex);
                                    if (p != 100) {
                                        JSONObject obj = new JSONObject();
                                        try {
                                            obj.put(StringDecoder.decode("", ""), DateUtils.truncateToDayMillis(System.currentTimeMillis()) + 172800000L);
                                            obj.put(StringDecoder.decode("", ""), 0);
                                            obj.put(StringDecoder.decode("", ""), position + 1);
                                            obj.put(StringDecoder.decode("", ""), planId);
                                        } catch (Exception e) {
                                        }
                                        AppPreferences.defaultText = obj.toString();
                                    }
                                }
                            }
                            listener.onDayClick(position);
                        }
                    }
                });
                // The current row gets the highlight background and colours, wrap-content height
                // (-2) so it can grow, and the footer. The return skips the reset below.
                if (this.currentIndex == position) {
                    itemHolder.cardView.setBackgroundResource(2131231644);
                    itemHolder.dayTitle.setTextColor(this.context.getResources().getColor(2131100829));
                    itemHolder.subtitleView.setTextColor(this.context.getResources().getColor(2131100829));
                    if (this.showFallback) {
                        itemHolder.statusView.setVisibility(View.GONE);
                        itemHolder.iconView.setVisibility(View.VISIBLE);
                        itemHolder.iconView.setImageResource(2131231308);
                    } else {
                        itemHolder.statusView.setVisibility(View.VISIBLE);
                        itemHolder.iconView.setVisibility(View.GONE);
                    }
                    itemHolder.itemContainer.getLayoutParams().height = -2;
                    this.footerContainer = itemHolder.footerContainerView;
                    attachFooter();
                    return;
                }
                // Resets a row that may have been the current row: fixed height, hidden and
                // emptied footer container and hidden status. Without this, a recycled holder
                // would keep the expanded look.
                itemHolder.cardView.setBackgroundResource(R.drawable.lw_bg_item_level_list_normal_ripple);
                itemHolder.dayTitle.setTextColor(this.context.getResources().getColor(2131099713));
                itemHolder.subtitleView.setTextColor(this.context.getResources().getColor(2131099709));
                itemHolder.statusView.setVisibility(View.GONE);
                itemHolder.itemContainer.getLayoutParams().height = this.itemHeight;
                itemHolder.footerContainerView.setVisibility(View.GONE);
                itemHolder.footerContainerView.removeAllViews();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type -1 inflates the footer, whose click reads footerClickListener when tapped.
            // Other types inflate the item layout chosen for right-to-left or left-to-right.
            if (viewType == -1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558791, parent, false);
                FooterViewHolder footerViewHolder = new FooterViewHolder(parent.getContext(), view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (footerClickListener != null) {
                            footerClickListener.onClick(v);
                        }
                    }
                });
                return footerViewHolder;
            }
            View view2 = LayoutInflater.from(parent.getContext()).inflate(DateFormats.isRtl() ? 2131558792 : 2131558790, parent, false);
            return new ItemViewHolder(parent.getContext(), view2);
        }

        /**
         * Looks up each view of a day row once and sets its typefaces and status text colour, so
         * binding only changes content and visibility.
         */
        public static class ItemViewHolder extends RecyclerView.ViewHolder {
            public TextView dayTitle;
            public ViewGroup cardView;
            public ImageView iconView;
            public TextView subtitleView;
            public LinearLayout itemContainer;
            public LinearLayout footerContainerView;
            public TextView statusView;

            public ItemViewHolder(Context context, View view) {
                super(view);
                this.iconView = (ImageView) view.findViewById(R.id.iv_status);
                this.cardView = (ViewGroup) view.findViewById(R.id.ly_root);
                this.dayTitle = (TextView) view.findViewById(R.id.tv_title);
                this.dayTitle.setTypeface(FontCache.getInstance().getPrimaryTypeface(context));
                this.subtitleView = (TextView) view.findViewById(R.id.tv_exercise);
                this.subtitleView.setTypeface(FontCache.getInstance().getSecondaryTypeface(context));
                this.statusView = (TextView) view.findViewById(R.id.select_tv);
                this.statusView.setTextColor(-13758566);
                this.statusView.setTypeface(FontCache.getInstance().getPrimaryTypeface(context));
                this.itemContainer = (LinearLayout) view.findViewById(R.id.ll_root);
                this.footerContainerView = (LinearLayout) view.findViewById(R.id.ll_ad);
            }
        }
    }
}
