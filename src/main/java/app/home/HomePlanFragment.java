/*
 * Shows a day-by-day workout plan as a scrolling list, with a header that shows overall progress
 * and an optional purchase card. bindViews runs first and finds the views; onPageReady then builds
 * the adapter and applies any stored CardItem through setPlanData. The nested DayAdapter works out
 * the first unfinished day from the saved progress. It highlights and expands that day's card and
 * sends taps back to the fragment through DayClickListener. A tap then opens either the rest
 * screen or the instruction screen for that day.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ads.AdsHelper;
import base.BaseFragment;
import billing.BillingHelper;
import cards.CardItem;
import navigation.DayEvent;
import app.workout4.AppPreferences;
import app.workout4.NetworkState;
import app.workout4.WorkoutUtils;
import app.daylist.DayClickListener;
import app.daylist.FooterViewHolder;
import im.StringDecoder;
import app.thirtyday.ThirtyDayManager;
import app.training.ActionList;
import app.training.Bounds;
import app.training.Counters;
import app.training.DayPlan;
import app.workout2.DateFormats;
import app.workout2.DateUtils;
import util.EventLogger;
import app.workout2.ExerciseHelper;
import app.workout2.FontCache;
import app.workout2.MaleCoverUtil;
import app.workout2.MaleImageUtil;
import app.workout2.PlanManager;

import loseweight.weightloss.workout.fitness.MainActivity;
import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.InstructionActivity;
import loseweight.weightloss.workout.fitness.activity.InstructionRestActivity;
import loseweight.weightloss.workout.fitness.views.HomeIapCardView;
import loseweight.weightloss.workout.fitness.views.RecyclerViewFixCantClick;

import org.json.JSONObject;

/**
 * Hosted only by MainActivity, because bindViews casts the activity to MainActivity without
 * checking its type.
 */
public class HomePlanFragment extends BaseFragment implements DayClickListener {

    /**
     * Set in bindViews to 1210 or 1200, depending on whether the male image is ready. It is passed
     * as the adapter's planId and as part of the instruction launch data.
     */
    private int screenMode;
    /**
     * Last plan handed to setPlanData; onPageReady applies it again once the adapter exists.
     */
    private CardItem planData;

    private RecyclerViewFixCantClick recyclerView;
    private DayAdapter adapter;
    /**
     * Fragment-side copy of the plan's days; the adapter keeps its own list and only sees changes
     * after updateItems.
     */
    private ArrayList<DayPlan> dayList = new ArrayList();
    private TextView percentText;
    private TextView titleText;
    private TextView startLabel;
    private TextView progressLabel;
    private TextView hintText;
    private HomeIapCardView iapCard;

    /**
     * Current day the list was last scrolled to; -1 means no scroll has happened yet, so the first
     * refresh always scrolls.
     */
    private int lastScrolledIndex = -1;
    private ProgressBar progressBar;
    private View contentView, placeholderView;
    private ProgressBar secondaryProgressBar;
    private TextView progressPercentText;

    /**
     * Needs bindViews to have run, because it dereferences recyclerView and placeholderView, which
     * bindViews assigns.
     */
    private void setupRecyclerView() {
        if (getActivity() != null){
            FragmentActivity act = getActivity();
            AdsHelper.init(act);
            BillingHelper.init(act);
        }
        // weekIndex is fixed at 0 here. The footer listener switches MainActivity to tab 7, and it
        // returns early if the fragment has been detached since the click was queued.
        adapter = new DayAdapter(getActivity(), screenMode, 0, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdded()) {
                    return;
                }
                if (getActivity() instanceof MainActivity){
                    ((MainActivity) getActivity()).setTab(7);
                }
            }

        }, dayList);
        // Resolved once; the decoration below adds this gap under every row, including the footer.
        int itemSpacing = (int) getResources().getDimension(R.dimen.dp_12);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Space below every item
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                try {
                    outRect.bottom = itemSpacing;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The placeholder header acts as a shortcut that opens the adapter's current day directly.
        placeholderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAdded()) {
                    return;
                }
                if (adapter != null) {
                    openInstruction(adapter.getCurrentDay());
                }
            }
        });
    }

    /**
     * Chooses the destination from ExerciseHelper.isFourthDay(day): matching days open the rest
     * activity, and all other days start InstructionActivity.
     */
    private void openInstruction(int day) {
        if (!isAdded()) {
            return;
        }

        // The rest activity receives 0, the day and screenMode as separate arguments.
        if (ExerciseHelper.isFourthDay(day)) {
            InstructionRestActivity.start(getActivity(), 0, day, screenMode);
        } else {
            try {
                ThirtyDayManager.getInstance(getActivity()).mainClass = MainActivity.class;
                // Packs the launch data into one ActionItem: sets is 0, reps carries the day and
                // restMillis carries screenMode. ThirtyDayManager is told to return to
                // MainActivity. Exceptions are printed and swallowed, so a failed launch leaves
                // the user on this screen.
                ActionList.ActionItem actionItem = new ActionList.ActionItem(1);
                actionItem.sets = 0;
                actionItem.reps = day;
                actionItem.restMillis = screenMode;
                ActionList actionList = new ActionList(actionItem);
                InstructionActivity.launch(getActivity(), actionList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pushes dayList into the adapter, which recomputes the current day, and then scrolls to that
     * day if it changed.
     */
    private void refreshDayList() {
        if (!isAdded()) {
            return;
        }
        // An empty or missing list leaves the adapter untouched, so it keeps whatever rows it
        // already shows.
        if (dayList == null || dayList.size() <= 0) {
            return;
        }
        if (adapter == null) {
            return;
        }

        adapter.updateItems(dayList);
        int currentDay = adapter.getCurrentDay();
        // Scrolls only when the current day differs from the last one scrolled to, so repeated
        // refreshes don't jump the list back while the user scrolls.
        if (lastScrolledIndex != currentDay && recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Puts the row before the current day at the top. For example, current day 5 scrolls
            // to position 4, and current day 0 gives -1, which is clamped to position 0.
            int index = currentDay - 1;
            if (index < 0) {
                index = 0;
            }
            layoutManager.scrollToPositionWithOffset(index, 0);
            lastScrolledIndex = currentDay;
        }
    }

    @Override
    public void onDayClick(int day) {
        if (!isAdded()) {
            return;
        }
        // Logs an analytics event whose label includes screenMode and the tapped day, and then
        // opens that day.
        EventLogger.logEventWithLabel(getActivity(), StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + screenMode,
                StringDecoder.decode("", "") + day + StringDecoder.decode("", ""));
        openInstruction(day);
    }

    @Override
    public void bindViews() {
        // Read once here; it selects the progress drawable and is passed to showCover at the end,
        // so both stay consistent.
        boolean useCover = MaleCoverUtil.isCoverUsable(getActivity());
        
        // Must be set before onPageReady, because setupRecyclerView hands it to the adapter.
        screenMode = MaleImageUtil.isMaleImageReady(getActivity()) ? 1210 : 1200;
        
        recyclerView = (RecyclerViewFixCantClick) findView(R.id.recyclerView);
        titleText = (TextView) findView(R.id.tv_day_left);
        percentText = (TextView) findView(R.id.tv_day_left_progress);
        progressBar = (ProgressBar) findView(R.id.progress);
        if (useCover){
            progressBar.setProgressDrawable(getResources().getDrawable(2131231655));
        }else {
            progressBar.setProgressDrawable(getResources().getDrawable(2131231654));
        }
        contentView = findView(R.id.home_iap_card_content);
        placeholderView = findView(R.id.ly_header);
        startLabel = (TextView) findView(R.id.level_text);

        progressLabel = (TextView) findView(R.id.card_workout_name);
        secondaryProgressBar = (ProgressBar) findView(R.id.card_progress);
        progressPercentText = (TextView) findView(R.id.card_progress_text);
        iapCard = (HomeIapCardView) findView(R.id.home_iap_card);
        if (iapCard != null) {
            iapCard.setContinueListener(getActivity());
            iapCard.setCloseListener(new HomeIapCardView.CloseListener() {
                @Override
                public void onClose() {
                    updateContentVisibility();
                }
            });
        }
        // Runs once at bind time; the close listener above runs it again whenever the purchase
        // card is dismissed.
        updateContentVisibility();

        FragmentActivity act = getActivity();
        if (act != null) {
            // Asks MainActivity to show the plan's first page only while neither an ad nor a
            // purchase screen is showing.
            MainActivity mainActivity = (MainActivity) act;
            if (!mainActivity.isAdShowing && !mainActivity.iapShowing){
                mainActivity.showPlanFirstPage();
            }
        }

        // Both labels use the second entry of the same string array; progressLabel also follows
        // the layout direction from DateFormats.isRtl.
        startLabel.setText(this.getResources().getStringArray(2130903050)[1]);

        if (progressLabel != null) {
            boolean rtl = DateFormats.isRtl();
            if (rtl){
                progressLabel.setGravity(Gravity.END);
            }else {
                progressLabel.setGravity(Gravity.START);
            }
            progressLabel.setText(this.getResources().getStringArray(2130903050)[1]);
        }

        hintText = (TextView) findView(R.id.level_content_text);
        if (hintText != null) {
            hintText.setText(getString(R.string.sexy_and_firm_abs));
        }

        // Numeric text gets the primary font and the descriptive hint gets the secondary font.
        // hintText is dereferenced here without the null check used above.
        Typeface fontNumber = FontCache.getInstance().getPrimaryFont(getActivity());
        Typeface fontText = FontCache.getInstance().getSecondaryFont(getActivity());
        titleText.setTypeface(fontNumber);
        percentText.setTypeface(fontNumber);
        startLabel.setTypeface(fontNumber);
        hintText.setTypeface(fontText);

        MaleCoverUtil.showCover(getActivity(), useCover, (ImageView) findView(R.id.image_workout), R.drawable.main_abs);
    }

    @Override
    public int getLayoutId() {
        return 2131558655;
    }

    /**
     * Called after bindViews; it builds the list and then re-applies any plan data that arrived
     * before the adapter existed.
     */
    @Override
    public void onPageReady() {
        setupRecyclerView();
        setPlanData(planData);
    }

    public void updateContentVisibility() {
        // Shows the purchase content only when the network is connected and NetworkState reports
        // type 1. Otherwise it shows the tappable header placeholder; either view may be absent,
        // so each one is null-checked.
        if (NetworkState.instance.isConnected(getContext()) && 1 == NetworkState.instance.getType()) {
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
            if (placeholderView != null) {
                placeholderView.setVisibility(View.GONE);
            }
        } else {
            if (contentView != null) {
                contentView.setVisibility(View.GONE);
            }
            if (placeholderView != null) {
                placeholderView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ignores a null item or an item without dayPlans, so the previous plan stays on screen.
     * Before the adapter exists it only stores the data, because refreshDayList returns early.
     */
    public void setPlanData(CardItem item) {
        if (item == null || item.dayPlans == null) {
            return;
        }
        planData = item;
        // Refills the existing list instead of replacing it.
        dayList.clear();
        dayList.addAll(item.dayPlans);
        refreshDayList();
        if (titleText != null) {
            WorkoutUtils.setTextOrEmpty(titleText, item.summary);
        }
        if (progressBar != null) {
            progressBar.setProgress(item.percent);
        }
        if (secondaryProgressBar != null) {
            secondaryProgressBar.setProgress(item.percent);
        }
        if (percentText != null) {
            percentText.setText(item.percent + StringDecoder.decode("", ""));
        }
        if (progressPercentText != null) {
            progressPercentText.setText(item.percent + StringDecoder.decode("", ""));
        }
    }

    /**
     * Adapter with one row per DayPlan plus a trailing footer row. currentDay and currentPosition
     * are recomputed whenever items change and decide which card is expanded.
     */
    public static class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private ArrayList<DayPlan> items = new ArrayList();
        private DayClickListener listener;
        private int planId;
        private int weekIndex;
        private String todayLabel;
        private String lockedLabel;
        /**
         * Labels are read once in the constructor so that binding does no resource lookups.
         */
        private String daysLabel = "";
        private String completedLabel = "";
        /**
         * Adapter position of the item whose dayIndex equals currentDay; bind compares positions
         * against it to pick the expanded card.
         */
        private int currentPosition = 0;
        private View.OnClickListener footerClickListener;
        /**
         * Day index of the first unfinished day, or the last index after the whole plan is
         * finished.
         */
        private int currentDay = 0;
        private int cardHeight = 0;  // height of collapsed day cards
        /**
         * True when computeCurrentDay found every day up to the plan length at 100 percent.
         */
        private boolean finished = false;
        /**
         * Detail view that showCurrentCard moves into the expanded card. showCurrentCard does
         * nothing while this is null.
         */
        private View currentCardView;
        private ViewGroup currentCardContainer;

        public DayAdapter(Context context, int planId, int weekIndex, DayClickListener listener, View.OnClickListener footerClickListener, ArrayList<DayPlan> items) {
            this.context = context;
            this.listener = listener;
            this.footerClickListener = footerClickListener;
            this.planId = planId;
            this.weekIndex = weekIndex;
            // Copies the caller's elements into the adapter's own list, so later clears of the
            // fragment's list don't change what is shown.
            this.items.clear();
            this.items.addAll(items);
            
            // Cache strings
            daysLabel = context.getString(R.string.rp_exercises);
            todayLabel = context.getString(R.string.td_rest_day);
            lockedLabel = context.getString(R.string.td_start);
            completedLabel = context.getString(R.string.recipes_finished);
            
            cardHeight= (int) context.getResources().getDimension(R.dimen.dp_74);
            // Must run after items are copied, because the plan length and currentPosition are
            // derived from them.
            computeCurrentDay();
        }

        /**
         * Returns a day's completion as a whole percent, and 0 for an index of -1, an index out of
         * range or a null entry. Type 0 days are worth 100. Other days are worth 100 for each
         * nonzero field of their Bounds. The recorded levels whose key matches this week, day and
         * plan are summed and scaled.
         */
        private int calcProgressPercent(int dayIndex) {
            if (dayIndex == -1) {
                return 0;
            } else if (dayIndex >= this.items.size()) {
                return 0;
            } else {
                DayPlan item = this.items.get(dayIndex);
                if (item == null) {
                    return 0;
                } else {
                    int total = 0;
                    if (item.type == 0) {
                        total = 100;
                    } else {
                        // Loads all stored day counts on every call and looks up this day's
                        // Bounds; a missing entry leaves total at 0.
                        Bounds bounds = PlanManager.loadDayCounts(this.context).get(dayIndex);
                        if (bounds != null) {
                            if (bounds.lower != 0) {
                                total += 100;
                            }

                            if (bounds.upper != 0) {
                                total += 100;
                            }

                            if (bounds.step != 0) {
                                total += 100;
                            }
                        }
                    }

                    int recorded = 0;

                    // Keys are built from weekIndex, dayIndex and planId joined by decoded
                    // separators. Only exact matches contribute their level.
                    for (String key : ExerciseHelper.loadProgressMap(this.context).keySet()) {
                        Counters record = ExerciseHelper.loadProgressMap(this.context).get(key);
                        if (key != null && key.equals(this.weekIndex + StringDecoder.decode("", "") + dayIndex + StringDecoder.decode("", "") + this.planId) && record != null) {
                            recorded += record.level;
                        }
                    }

                    // Integer division, so with lower and upper nonzero and step 0 the total is
                    // 200, and a recorded 150 gives 75. A zero total gives 0, which avoids
                    // dividing by zero.
                    return total == 0 ? 0 : recorded * 100 / total;
                }
            }
        }

        /**
         * Moves currentCardView into the expanded card's container and makes that container
         * visible.
         */
        private void showCurrentCard() {
            if (this.currentCardView != null && this.currentCardContainer != null) {
                this.currentCardContainer.removeAllViews();
                // Detaches the view from its previous parent first; adding a view that still has a
                // parent makes Android throw IllegalStateException.
                ViewGroup parent = (ViewGroup) this.currentCardView.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }

                this.currentCardContainer.addView(this.currentCardView);
                this.currentCardContainer.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Starts from the saved progress for this week and plan, and moves forward to the first
         * day below 100 percent. If none remains, it marks the plan finished and selects the last
         * item. It then maps the chosen day to its adapter position.
         */
        private void computeCurrentDay() {
            this.finished = false;
            this.currentDay = ExerciseHelper.getSavedProgressFor(this.context, this.weekIndex, this.planId);
            // No saved progress (-1) starts at day 0, so the branch below always runs in that
            // case.
            if (this.currentDay == -1) {
                this.currentDay = 0;
            }

            if (this.currentDay > -1) {
                // 60 days when the second item is of type 2, else 30
                int dayCount;
                // The plan length comes from the second item: type 2 means 60 days, and anything
                // else, including a list shorter than two items, means 30.
                if (this.items != null && this.items.size() > 1) {
                    DayPlan last = this.items.get(1);
                    if (last != null && last.type == 2) {
                        dayCount = 60;
                    } else {
                        dayCount = 30;
                    }
                } else {
                    dayCount = 30;
                }

                int percent;
                // If the saved day is the last one and is already complete, the scan restarts from
                // day 0. For example, saved day 29 of 30 at 100 percent restarts at 0 and picks
                // the first incomplete earlier day.
                if (this.currentDay == dayCount - 1) {
                    percent = this.calcProgressPercent(this.currentDay);
                    if (percent == 100) {
                        this.currentDay = 0;
                    }
                }

                // Stops at the first day below 100 percent. If the scan reaches the final day and
                // it is also complete, currentDay becomes -1. When currentDay is already at or
                // beyond dayCount, the loop doesn't run and the saved value stands.
                for(int i = this.currentDay; i < dayCount; ++i) {
                    percent = this.calcProgressPercent(i);
                    if (percent < 100) {
                        this.currentDay = i;
                        break;
                    }

                    if (i == dayCount - 1 && percent >= 100) {
                        this.currentDay = -1;
                    }
                }
            }

            // A finished plan highlights the last item rather than no item.
            if (this.currentDay < 0) {
                this.currentDay = this.items.size() - 1;
                this.finished = true;
            }

            // If no item has a matching dayIndex, currentPosition keeps its previous value.
            for(int i = 0; i < this.items.size(); ++i) {
                DayPlan day = this.items.get(i);
                if (day != null && day.dayIndex == this.currentDay) {
                    this.currentPosition = i;
                    break;
                }
            }
        }

        public int getCurrentDay() {
            return currentDay;
        }

        /**
         * A null list keeps the current items but still recomputes the current day, for example
         * after progress was saved elsewhere.
         */
        public void updateItems(ArrayList<DayPlan> items) {
            boolean updated = false;
            if (items != null) {
                this.items.clear();
                this.items.addAll(items);
                this.notifyDataSetChanged();
                updated = true;
            }

            // Recomputed after the copy, because the plan length and currentPosition depend on the
            // new items.
            this.computeCurrentDay();
            if (updated) {
                this.notifyDataSetChanged();
            }

        }

        /**
         * Adds one row for the footer, but only when there is at least one day, so an empty plan
         * shows nothing at all.
         */
        public int getItemCount() {
            return this.items.size() == 0 ? 0 : this.items.size() + 1;
        }

        /**
         * The position just past the last day is the footer (-1); every other position uses its
         * DayPlan's type, which onCreateViewHolder treats as a day row.
         */
        public int getItemViewType(int position) {
            if (position == this.items.size()) {
                return -1;
            } else {
                return this.items != null ? this.items.get(position).type : 0;
            }
        }

        /**
         * RecyclerView passes the adapter position as the second argument, so viewType here is the
         * row's position. Both branches below set every visual property, so a recycled holder
         * never keeps another day's state.
         */
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int viewType) {
            if (holder instanceof DayAdapter.DayViewHolder) {
                final DayPlan day = this.items.get(viewType);
                if (day == null) {
                    return;
                }

                DayViewHolder dayHolder = (DayViewHolder) holder;
                int idx = 0;
                // A numeric label is turned into a zero-based index, for example "5" gives 4. A
                // null or non-numeric label keeps index 0.
                if (day.label != null && TextUtils.isDigitsOnly(day.label)) {
                    idx = Integer.parseInt(day.label) - 1;
                }

                int level = ExerciseHelper.getLevelPosition(this.context);
                String levelDay = ExerciseHelper.getDayLabel(this.context, level, idx);
                ExerciseHelper.setTextOrEmpty(dayHolder.dayTitle, levelDay);
                // Positions that satisfy isFourthDay with type 0 show the todayLabel text and a
                // three-state icon: done, current or pending. All other days show lockedLabel and
                // an icon only once complete.
                boolean is4th = ExerciseHelper.isFourthDay(viewType);
                int progress = this.calcProgressPercent(day.dayIndex);
                if (is4th && day.type == 0) {
                    dayHolder.actionText.setText(this.todayLabel);
                    if (progress == 100) {
                        dayHolder.iconView.setImageResource(2131231303);
                    } else if (currentPosition == viewType) {
                        dayHolder.iconView.setImageResource(2131231447);
                    } else {
                        dayHolder.iconView.setImageResource(2131231448);
                    }
                    dayHolder.iconView.setVisibility(View.VISIBLE);
                } else {
                    dayHolder.actionText.setText(this.lockedLabel);
                    if (progress >= 100) {
                        dayHolder.iconView.setImageResource(2131231303);
                        dayHolder.iconView.setVisibility(View.VISIBLE);
                    } else {
                        dayHolder.iconView.setVisibility(View.GONE);
                    }
                }

                // Days with a positive extra count show "X completed" for partial progress, the
                // completed label at 100, and otherwise the count followed by daysLabel. Failures
                // while formatting are swallowed.
                if (day.extra > 0) {
                    try {
                        if (progress > 0 && progress < 100) {
                            dayHolder.statusText.setText(dayHolder.statusText.getContext().getString(R.string.X_completed, progress + StringDecoder.decode("", "")));
                        } else if (progress >= 100) {
                            dayHolder.statusText.setText(this.completedLabel);
                        } else {
                            dayHolder.statusText.setText(day.extra + " " + this.daysLabel);
                        }
                    } catch (Exception e) {
                    }
                } else if (progress >= 100) {
                    dayHolder.statusText.setText(this.completedLabel);
                } else {
                    dayHolder.statusText.setText(this.todayLabel);
                }

                dayHolder.cardContainer.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (listener != null) {
                            // Before forwarding the tap, checks whether the next position
                            // satisfies isFourthDay and is not yet at 100 percent. If so, it
                            // stores a JSON record in AppPreferences.defaultText.
                            if (viewType + 1 < items.size()
                                    && ExerciseHelper.isFourthDay(viewType + 1)) {
                                DayPlan next = items.get(viewType + 1);
                                int progressNext = calcProgressPercent(next.dayIndex);
                                if (progressNext != 100) {
                                    JSONObject json = new JSONObject();

                                    try {
                                        // The stored time is the start of today (as truncated by
                                        // DateUtils) plus 172800000 ms, which is 48 hours. The
                                        // record also holds 0, the next position and planId under
                                        // decoded keys.
                                        json.put(StringDecoder.decode("", ""), DateUtils.truncateToDayMillis(System.currentTimeMillis()) + 172800000L);
                                        json.put(StringDecoder.decode("", ""), 0);
                                        json.put(StringDecoder.decode("", ""), viewType + 1);
                                        json.put(StringDecoder.decode("", ""), planId);
                                    } catch (Exception e) {
                                    }

                                    AppPreferences.defaultText = json.toString();
                                }
                            }

                            // Forwards the position, not day.dayIndex, to the listener, which the
                            // fragment treats as the day.
                            listener.onDayClick(viewType);
                        }

                    }
                });
                // The current row gets the highlighted background and colours, and wraps its
                // height (-2 is WRAP_CONTENT) so the detail container can expand. A finished plan
                // swaps the action text for the finished icon.
                if (currentPosition == viewType) {
                    dayHolder.cardContainer.setBackgroundResource(2131231643);
                    dayHolder.dayTitle.setTextColor(context.getResources().getColor(2131100829));
                    dayHolder.statusText.setTextColor(this.context.getResources().getColor(2131100829));
                    if (this.finished) {
                        dayHolder.actionText.setVisibility(View.GONE);
                        dayHolder.iconView.setVisibility(View.VISIBLE);
                        dayHolder.iconView.setImageResource(2131231307);
                    } else {
                        dayHolder.actionText.setVisibility(View.VISIBLE);
                        dayHolder.iconView.setVisibility(View.GONE);
                    }

                    dayHolder.cardLayout.getLayoutParams().height = -2;
                    this.currentCardContainer = dayHolder.detailContainer;
                    this.showCurrentCard();
                } else {
                    
                    // Other rows collapse to cardHeight and clear their detail container, so a
                    // recycled former current row doesn't keep the moved detail view.
                    dayHolder.cardContainer.setBackgroundResource(R.drawable.lw_bg_item_level_list_normal_ripple);
                    dayHolder.dayTitle.setTextColor(this.context.getResources().getColor(2131099713));
                    dayHolder.statusText.setTextColor(this.context.getResources().getColor(2131099709));
                    dayHolder.actionText.setVisibility(View.GONE);
                    dayHolder.cardLayout.getLayoutParams().height = this.cardHeight;
                    dayHolder.detailContainer.setVisibility(View.GONE);
                    dayHolder.detailContainer.removeAllViews();
                }
            } else if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                footerViewHolder.footerView.setVisibility(View.VISIBLE);
                // Footer taps post DayEvent(1) on the default EventBus. This is separate from the
                // footerClickListener handed to FooterViewHolder when it is created.
                footerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new DayEvent(1));
                    }
                });
            }

        }

        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            // -1 is the footer type from getItemViewType; every other type inflates a day row,
            // using the RTL layout variant when DateFormats.isRtl is true.
            if (viewType == -1) {
                view = LayoutInflater.from(parent.getContext()).inflate(2131558791, parent, false);
                return new FooterViewHolder(parent.getContext(), view, new View.OnClickListener() {
                    public void onClick(View v) {
                        if (footerClickListener != null) {
                            footerClickListener.onClick(v);
                        }

                    }
                });
            } else {
                int res;
                if (DateFormats.isRtl()) {
                    res = 2131558792;
                } else {
                    res = 2131558790;
                }

                view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
                return new DayAdapter.DayViewHolder(parent.getContext(), view);
            }
        }

        /**
         * Caches the row's views and applies fonts once at creation, so binding only sets text,
         * colours, icons and sizes.
         */
        public static class DayViewHolder extends RecyclerView.ViewHolder {
            public ImageView iconView;
            public TextView dayTitle;
            public TextView statusText;
            public TextView actionText;
            public ViewGroup cardContainer;
            public LinearLayout cardLayout;
            public LinearLayout detailContainer;

            public DayViewHolder(Context context, View itemView) {
                super(itemView);
                this.iconView = itemView.findViewById(R.id.day_state_icon);
                this.cardContainer = itemView.findViewById(R.id.day_card);
                this.dayTitle = itemView.findViewById(R.id.tv_day_title);
                this.dayTitle.setTypeface(FontCache.getInstance().getPrimaryFont(context));
                this.statusText = itemView.findViewById(R.id.tv_day_status);
                this.statusText.setTypeface(FontCache.getInstance().getSecondaryFont(context));
                this.actionText = itemView.findViewById(R.id.start_now);
                // The action text colour is fixed here as an opaque ARGB value rather than read
                // from resources.
                this.actionText.setTextColor(0xFF9A440F);
                this.actionText.setTypeface(FontCache.getInstance().getPrimaryFont(context));
                this.cardLayout = itemView.findViewById(R.id.day_card_layout);
                this.detailContainer = itemView.findViewById(R.id.day_detail_container);
            }
        }
    }
}
