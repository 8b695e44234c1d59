/*
 * Shows the home plan screen: a header with title, progress bars and a start button above a
 * RecyclerView that lists the plan's days as cards, with a footer row after the last day.
 * bindProgress copies CardItem.dayPlans into the fragment's list and passes it to DayAdapter
 * through refreshDays, which works out the current day again and scrolls to it. DayAdapter turns
 * saved counts into a completion percentage for each day and highlights the selected day. Card
 * taps and the start button both end in openDay. openDay starts the rest screen or the workout
 * screen, passing the variant chosen in initViews.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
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

import java.util.ArrayList;

import app.training.ActionList;
import app.training.Bounds;
import app.training.Counters;
import app.training.DayPlan;
import app.thirtyday.ThirtyDayManager;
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

import app.startup.Bootstrap;
import app.locale.LocaleManager;
import cards.CardItem;
import im.StringDecoder;
import app.daylist.DayClickListener;
import app.daylist.FooterViewHolder;
import app.session.SessionInitializer;
import app.base.BaseFragment;
import org.greenrobot.eventbus.EventBus;
import navigation.DayEvent;

import loseweight.weightloss.workout.fitness.MainActivity;
import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.InstructionActivity;
import loseweight.weightloss.workout.fitness.activity.InstructionRestActivity;
import loseweight.weightloss.workout.fitness.views.HomeIapCardView;
import loseweight.weightloss.workout.fitness.views.RecyclerViewFixCantClick;

import org.json.JSONObject;

/**
 * Implements DayClickListener so taps on the adapter's day cards come back to onDayClick.
 */
public class PlanFragment extends BaseFragment implements DayClickListener {

    // 视图
    private RecyclerViewFixCantClick recyclerView;
    private TextView totalText;
    private TextView countText;
    private ProgressBar progressBar;
    private View startButton;
    private TextView titleText;
    private TextView subtitleText;
    /**
     * Set only by a bindProgress call whose dayPlans is non-null; onReady binds it again once the
     * adapter exists.
     */
    private CardItem progress;         // 当前进度数据
    /**
     * Fragment-side copy of progress.dayPlans; the adapter keeps its own copy, so changes here
     * reach the list only through setDays in refreshDays.
     */
    private ArrayList<DayPlan> days = new ArrayList<>();
    private View restCard;
    private HomeIapCardView iapCard;   // IAP 卡片
    private TextView labelLeft, labelRight;
    private ProgressBar smallProgressBar;
    /**
     * 1610 when MaleImageUtil reports the male image ready, else 1600; the adapter uses it as
     * planId in progress keys, and openDay and onDayClick pass it on.
     */
    private int variant; // 计划变体标识
    /**
     * Starts at -1 so the first refresh always scrolls; later refreshes scroll only when the
     * adapter's current day has changed.
     */
    private int lastScrollPos = -1;
    // 适配器
    private DayAdapter adapter;

    @Override
    public void initViews() {
        // One flag picks the male or default drawables, title strings and cover image for the
        // whole header.
        boolean isMale = MaleCoverUtil.isCoverUsable(getActivity());
        // Must be set here, before onReady builds the adapter, because setupViews passes it as the
        // adapter's planId.
        variant = MaleImageUtil.isMaleImageReady(getActivity()) ? 1610 : 1600;
        recyclerView = (RecyclerViewFixCantClick) findView(R.id.recycler_view);
        totalText = (TextView) findView(R.id.totalWorkouts);
        countText = (TextView) findView(R.id.weekWorkouts);
        progressBar = (ProgressBar) findView(R.id.progressBar);
        progressBar.setProgressDrawable(isMale ?
                getResources().getDrawable(R.drawable.progressbar_color_male) :
                getResources().getDrawable(R.drawable.progressbar_color));
        startButton = findView(R.id.startButton);
        titleText = (TextView) findView(R.id.title);
        if (isMale) {
            String lang = LocaleManager.LocaleConfig.getLocale().getLanguage().toLowerCase();
            // Only for two languages matched against decoded strings, and only on Android O or
            // later where the auto-size API exists: auto-size is turned off and a fixed pixel size
            // is applied.
            if (lang.equals(StringDecoder.decode("", "")) || lang.equals(StringDecoder.decode("", ""))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    titleText.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_20_5));
                }
            }
        }
        restCard = findView(R.id.rest_card);
        labelLeft = (TextView) findView(R.id.tv_label_left);
        smallProgressBar = (ProgressBar) findView(R.id.small_progressBar);
        labelRight = (TextView) findView(R.id.tv_label_right);


        iapCard = (HomeIapCardView) findView(R.id.iap_card);
        // The card may be missing from the layout; closing it runs updateVisibility again so the
        // rest card and start button are refreshed.
        if (iapCard != null) {
            iapCard.setContinueListener(getActivity());
            iapCard.setCloseListener(new HomeIapCardView.CloseListener() {
                @Override
                public void onClose() {
                    updateVisibility();
                }
            });
        }
        // Runs after restCard and startButton are looked up; it null-checks both, so calling it
        // earlier would just do nothing.
        updateVisibility();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The cast assumes the host is MainActivity; the first-page hook runs only when
            // neither an ad nor the IAP screen is showing.
            MainActivity mainActivity = (MainActivity) activity;
            if (!mainActivity.isAdShowing && !mainActivity.iapShowing) {
                mainActivity.showPlanFirstPage();
            }
        }

        if (labelLeft != null) {
            if (DateFormats.isRtl()) {
                labelLeft.setGravity(Gravity.END);
            } else {
                labelLeft.setGravity(Gravity.START);
            }
            // The non-male text is entry 2 of the view_type string array, the same string used for
            // the title below.
            labelLeft.setText(isMale ? getString(R.string.get_ripped) : getResources().getStringArray(R.array.view_type)[2]);
        }


        titleText.setText(isMale ? getString(R.string.get_ripped) : getResources().getStringArray(R.array.view_type)[2]);
        subtitleText = (TextView) findView(R.id.subtitle);
        if (subtitleText != null) {
            subtitleText.setText(isMale ? getString(R.string.something_tough_text) : getString(R.string.abs_plan_text));
        }
        Typeface t = FontCache.getInstance().getTitleTypeface(getActivity());
        totalText.setTypeface(t);
        countText.setTypeface(t);
        titleText.setTypeface(t);
        subtitleText.setTypeface(FontCache.getInstance().getRegularTypeface(getActivity()));
        // Loads the male cover into the background image when isMale is true, with bg_male_3 as
        // the drawable.
        MaleCoverUtil.showCover(getActivity(), isMale, (ImageView) findView(R.id.bg), R.drawable.bg_male_3);
    }

    /**
     * Adapter over its own copy of the day list. Positions 0 to n-1 are day cards, with
     * DayPlan.type as the view type. Position n is the footer, with view type -1. Construction and
     * every setDays run updateCurrentDay again, so currentDay, selectedPos and finished always
     * match the saved progress for weekCode and planId.
     */
    public static class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private ArrayList<DayPlan> days = new ArrayList<>();
        private DayClickListener listener;
        private View.OnClickListener headerClickListener;
        /**
         * Day index the start button opens; when every day is complete it is the last list index
         * and finished is true.
         */
        private int currentDay = 0;
        /**
         * Goes into the saved-progress lookup and into the key that computeDayPercent matches
         * counters against.
         */
        private int planId;
        private int weekCode;
        /**
         * Adapter position whose DayPlan.dayIndex equals currentDay; if no day matches, it keeps
         * its previous value.
         */
        private int selectedPos = 0;
        private String dayLabel = "";
        private String doneLabel = "";
        private String startText, restText;
        /**
         * Height, in pixels, of unselected cards; the selected card switches to WRAP_CONTENT
         * instead.
         */
        private int collapsedHeight = 0;
        private boolean finished = false; // 已经打卡完成
        /**
         * Expand layout of the selected card bound most recently; attachExpandedView moves
         * headerView into it.
         */
        private ViewGroup expandContainer;
        private View headerView;

        /**
         * Fonts and the fixed opaque ARGB color of the state text are set once here when the
         * holder is created, not on every bind.
         */
        public static class DayViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout cardLayout, expandLayout;
            public ImageView statusIcon;
            public ViewGroup cardContainer;
            public TextView dayNumber, progressText, stateText;

            public DayViewHolder(Context context, View itemView) {
                super(itemView);
                statusIcon = itemView.findViewById(R.id.done_view);
                cardContainer = itemView.findViewById(R.id.card_container);
                dayNumber = itemView.findViewById(R.id.text_view_number);
                dayNumber.setTypeface(FontCache.getInstance().getTitleTypeface(context));
                progressText = itemView.findViewById(R.id.percent_level_view);
                progressText.setTypeface(FontCache.getInstance().getRegularTypeface(context));
                stateText = itemView.findViewById(R.id.tv_state);
                stateText.setTextColor(0xFFC20606);
                stateText.setTypeface(FontCache.getInstance().getTitleTypeface(context));
                cardLayout = itemView.findViewById(R.id.car_layout);
                expandLayout = itemView.findViewById(R.id.expand_layout);
            }
        }

        public DayAdapter(Context context, int planId, int weekCode, DayClickListener listener, View.OnClickListener headerClickListener, ArrayList<DayPlan> days) {
            this.context = context;
            this.listener = listener;
            this.headerClickListener = headerClickListener;
            this.planId = planId;
            this.weekCode = weekCode;
            // Copies the caller's list, so later changes to it reach this adapter only through
            // setDays.
            this.days.clear();
            this.days.addAll(days);
            dayLabel = context.getString(R.string.day);
            startText = context.getString(R.string.start_workout);
            restText = context.getString(R.string.rest_day);
            doneLabel = context.getString(R.string.days_done);
            collapsedHeight = (int) context.getResources().getDimension(R.dimen.dp_55);
            // Needs days, weekCode, planId and context assigned first, because it reads all of
            // them.
            updateCurrentDay();
        }

        public int getCurrentDay() {
            return currentDay;
        }

        /**
         * A null list keeps the current days, but the current day is still worked out again from
         * saved progress.
         */
        public void setDays(ArrayList<DayPlan> days) {
            boolean isChanged = false;
            if (days != null) {
                this.days.clear();
                this.days.addAll(days);
                notifyDataSetChanged();
                isChanged = true;
            }
            updateCurrentDay();
            if (isChanged) {
                notifyDataSetChanged();
            }
        }

        /**
         * Starts from the saved progress, treats -1 as 0, and then scans forward for the first day
         * below 100 percent. Example with a 30-day plan: saved day 5 is at 100 and day 6 is at 40,
         * so currentDay becomes 6. If the saved day is 29 and it is at 100, the scan restarts from
         * 0. If no day from the start point to 29 is below 100, currentDay falls back to the last
         * index and finished is set.
         */
        private void updateCurrentDay() {
            finished = false;
            currentDay = ExerciseHelper.getSavedProgressFor(context, weekCode, planId);
            if (currentDay == -1) {
                currentDay = 0;
            }

            if (currentDay > -1) {
                // The length comes only from the second list entry's type; shorter lists keep 30.
                int planDays = 30;
                if (days != null && days.size() > 1) {
                    DayPlan t = days.get(1);
                    if (t != null && t.type == 2) {
                        // type 2 plans run for 60 days
                        planDays = 60;
                    }
                }
                // A fully complete last day wraps the scan back to day 0, so earlier unfinished
                // days can be picked.
                if (currentDay == planDays - 1) {
                    int currentDayPercent = computeDayPercent(currentDay);
                    if (currentDayPercent == 100) {
                        currentDay = 0;
                    }
                }
                // computeDayPercent returns 0 for indexes past the end of the list, so a list
                // shorter than planDays stops the scan at the first missing index.
                for (int i = currentDay; i < planDays; i++) {
                    int d = computeDayPercent(i);
                    if (d < 100) {
                        currentDay = i;
                        break;
                    } else if (i == planDays - 1 && d >= 100) {
                        currentDay = -1;
                    }
                }
            }
            if (currentDay < 0) {
                currentDay = days.size() - 1;
                finished = true;
            }
            // Adapter positions and dayIndex values can differ, so the selected position is looked
            // up by matching dayIndex rather than used directly.
            for (int i = 0; i < days.size(); i++) {
                DayPlan day = days.get(i);
                if (day != null && day.dayIndex == currentDay) {
                    selectedPos = i;
                    break;
                }
            }
        }

        /**
         * The footer is added only when there is at least one day; an empty list shows nothing.
         */
        @Override
        public int getItemCount() {
            if (days.size() == 0) {
                return 0;
            }
            return days.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // the row after the last day is the footer
            if (position == days.size()) {
                return -1;
            }
            if (days != null) {
                // Every type other than -1 gets the same day-card layout in onCreateViewHolder;
                // the type matters here only in the rest-day and percentage logic.
                return days.get(position).type;
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            if (holder instanceof DayViewHolder) {
                DayPlan day = days.get(position);
                if (day == null) {
                    return;
                }

                DayViewHolder dayViewHolder = (DayViewHolder) holder;
                int levelPosition = 0;
                // A numeric label such as "7" gives levelPosition 6; a null or non-numeric label
                // falls back to 0.
                if (day.label != null && TextUtils.isDigitsOnly(day.label)) {
                    levelPosition = Integer.parseInt(day.label) - 1;
                }
                ExerciseHelper.setDayText(dayViewHolder.dayNumber, ExerciseHelper.getDayLabel(context, ExerciseHelper.getLevelPosition(context), levelPosition));

                // 休息日
                boolean fourth = ExerciseHelper.isFourthDay(position);
                int dayPercent = computeDayPercent(day.dayIndex);
                // Only type 0 days can show as rest days: the completed icon at 100, the rest icon
                // when selected, otherwise the locked icon.
                if (fourth && day.type == 0) {
                    dayViewHolder.stateText.setText(restText);
                    if (dayPercent == 100) {
                        dayViewHolder.statusIcon.setImageResource(R.drawable.not_active_completed_day);
                    } else if (selectedPos == position) {
                        dayViewHolder.statusIcon.setImageResource(R.drawable.not_active_rest_day);
                    } else {
                        dayViewHolder.statusIcon.setImageResource(R.drawable.not_active_locked);
                    }
                    dayViewHolder.statusIcon.setVisibility(View.VISIBLE);
                } else {
                    dayViewHolder.stateText.setText(startText);
                    if (dayPercent >= 100) {
                        dayViewHolder.statusIcon.setImageResource(R.drawable.not_active_completed_day);
                        dayViewHolder.statusIcon.setVisibility(View.VISIBLE);
                    } else {
                        dayViewHolder.statusIcon.setVisibility(View.GONE);
                    }
                }
                // Days with extra show a partial percentage, the done label, or "extra + day
                // label" when not started. A formatting exception is swallowed, so the view keeps
                // whatever text it showed before.
                if (day.extra > 0) {
                    try {
                        if (dayPercent > 0 && dayPercent < 100) {
                            dayViewHolder.progressText.setText(dayViewHolder.progressText.getContext().getString(R.string.add_complete, dayPercent + StringDecoder.decode("", "")));
                        } else if (dayPercent >= 100) {
                            dayViewHolder.progressText.setText(doneLabel);
                        } else {
                            dayViewHolder.progressText.setText(day.extra + " " + dayLabel);
                        }
                    } catch (Exception e) {

                    }
                } else {
                    if (dayPercent >= 100) {
                        dayViewHolder.progressText.setText(doneLabel);
                    } else {
                        dayViewHolder.progressText.setText(startText);
                    }
                }


                // The lambda keeps the position from bind time, which is why the parameter carries
                // SuppressLint; setDays calls notifyDataSetChanged, so every card is bound again
                // with fresh positions.
                dayViewHolder.cardContainer.setOnClickListener(v -> {
                    if (listener != null) {
                        // if the following day is an unfinished rest day, remember it as JSON
                        if (position + 1 < days.size() && ExerciseHelper.isFourthDay(position + 1)) {
                            DayPlan d = days.get(position + 1);
                            int dayP = computeDayPercent(d.dayIndex);
                            if (dayP != 100) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    // Start of today plus 48 hours, in milliseconds: midnight plus
                                    // 172,800,000.
                                    long dayTimes = DateUtils.truncateToDayMillis(System.currentTimeMillis()) + 48 * 60 * 60 * 1000;
                                    jsonObject.put(StringDecoder.decode("", ""), dayTimes);
                                    jsonObject.put(StringDecoder.decode("", ""), 0);
                                    jsonObject.put(StringDecoder.decode("", ""), position + 1);
                                    jsonObject.put(StringDecoder.decode("", ""), planId);
                                } catch (Exception e) {

                                }
                                // Stored in a static field even if a put failed, holding whichever
                                // keys were added before the failure.
                                AppPreferences.defaultText = jsonObject.toString();
                            }
                        }
                        // The listener runs whether or not the next-day JSON was written.
                        listener.onDayClick(position);

                    }
                });

                // The selected card's styling runs after the icon logic above and overrides it: a
                // finished plan shows the active completed icon, otherwise the state text shows
                // and the icon hides.
                if (selectedPos == position) {
                    dayViewHolder.cardContainer.setBackgroundResource(R.drawable.bg_home_day_card_selected);
                    dayViewHolder.dayNumber.setTextColor(context.getResources().getColor(R.color.white));
                    dayViewHolder.progressText.setTextColor(context.getResources().getColor(R.color.white));
                    if (finished) {
                        dayViewHolder.stateText.setVisibility(View.GONE);
                        dayViewHolder.statusIcon.setVisibility(View.VISIBLE);
                        dayViewHolder.statusIcon.setImageResource(R.drawable.active_completed_day);
                    } else {
                        dayViewHolder.stateText.setVisibility(View.VISIBLE);
                        dayViewHolder.statusIcon.setVisibility(View.GONE);
                    }
                    dayViewHolder.cardLayout.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;

                    expandContainer = dayViewHolder.expandLayout;
                    attachExpandedView();
                } else {
                    // Unselected cards collapse and drop any expanded content, so a recycled
                    // holder that was selected earlier does not keep it.
                    dayViewHolder.cardContainer.setBackgroundResource(R.drawable.bg_home_day_card_common);
                    dayViewHolder.dayNumber.setTextColor(context.getResources().getColor(R.color.configText));
                    dayViewHolder.progressText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    dayViewHolder.stateText.setVisibility(View.GONE);
                    dayViewHolder.cardLayout.getLayoutParams().height = collapsedHeight;
                    dayViewHolder.expandLayout.setVisibility(View.GONE);
                    dayViewHolder.expandLayout.removeAllViews();
                }
            } else if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                footerHolder.footerView.setVisibility(View.VISIBLE);
                // A footer tap posts DayEvent(1) on the default EventBus.
                footerHolder.itemView.setOnClickListener(view -> {
                    EventBus.getDefault().post(new DayEvent(1));
                });
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // -1 is the footer type from getItemViewType; the footer holder forwards clicks to
            // headerClickListener when one was given.
            if (viewType == -1) {
                View view;
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(parent.getContext(), view, view1 -> {
                    if (headerClickListener != null) {
                        headerClickListener.onClick(view1);
                    }
                });
            }
            // The RTL or LTR layout is fixed when the holder is created, not when it is bound.
            int layout = DateFormats.isRtl() ?
                    R.layout.item_day_rtl : R.layout.item_day;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new DayViewHolder(parent.getContext(), view);
        }

        /**
         * The total is 100 for a type 0 day. For other types it is 100 for each non-zero field of
         * the day's Bounds, so between 0 and 300. The done value adds up Counters.level for the
         * key built from weekCode, dayIndex and planId. Example: lower and upper non-zero give a
         * total of 200, so level 150 gives 150*100/200 = 75. dayIndex is also used as the list
         * index.
         */
        private int computeDayPercent(int dayIndex) {
            // total counts
            if (dayIndex == -1) {
                return 0;
            }
            if (dayIndex >= days.size()) {
                return 0;
            }
            DayPlan plan = days.get(dayIndex);
            if (plan == null) {
                return 0;
            }
            int total = 0;
            if (plan.type == 0) {
                total = 100;
            } else {
                Bounds dayPlan = PlanManager.loadDayCounts(context).get(dayIndex);
                if (dayPlan != null) {
                    total = dayPlan.lower != 0 ? 100 : 0;
                    total += dayPlan.upper != 0 ? 100 : 0;
                    total += dayPlan.step != 0 ? 100 : 0;
                }
            }
            int done = 0;
            for (String k : ExerciseHelper.loadProgressMap(context).keySet()) {
                Counters n = ExerciseHelper.loadProgressMap(context).get(k);
                if (k != null && k.equals(weekCode + StringDecoder.decode("", "") + dayIndex + StringDecoder.decode("", "") + planId)) {
                    if (n != null) {
                        done += n.level;
                    }
                }
            }
            // A zero total returns 0 instead of dividing by zero.
            if (total == 0) {
                return 0;
            }
            return done * 100 / total;
        }

        /**
         * A view can have only one parent, so headerView's current parent is cleared completely
         * before addView; adding it while still attached would throw.
         */
        private void attachExpandedView() {
            if (headerView != null && expandContainer != null) {
                expandContainer.removeAllViews();
                ViewGroup parent = (ViewGroup) headerView.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
                expandContainer.addView(headerView);
                expandContainer.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plan;
    }

    @Override
    public void onReady() {
        // The adapter has to exist before bindProgress, because refreshDays skips everything while
        // adapter is null.
        setupViews();
        bindProgress(progress);
    }

    private void setupViews() {
        // Uses weekCode 0 and the variant as planId; the footer's click handler switches
        // MainActivity to tab 7 while the fragment is still attached.
        adapter = new DayAdapter(getActivity(), variant, 0, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdded()) {
                    return;
                }
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setTab(7);
                }
            }
        }, days);
        // Read once here; the decoration gives every item, footer included, a bottom gap of dp_20.
        int margin = (int) getResources().getDimension(R.dimen.dp_20);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                try {
                    outRect.bottom = margin;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Start 按钮点击
        startButton.setOnClickListener(view -> {
            if (!isAdded()) {
                return;
            }
            if (adapter != null) {
                openDay(adapter.getCurrentDay());
            }
        });
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            // Both initializers run with the activity only after the list and the start button are
            // set up.
            Bootstrap.init(activity);
            SessionInitializer.init(activity);
        }
    }

    /**
     * Rest days open the rest instruction screen with 0, the day index and the variant. Other days
     * build a one-item ActionList whose reps holds the day index and whose restMillis holds the
     * variant. A failure while launching is printed, and nothing opens.
     */
    private void openDay(int dayIndex) {
        if (!isAdded()) {
            return;
        }
        // Here the rest-day test uses the day index, while the adapter tests the card position.
        if (ExerciseHelper.isFourthDay(dayIndex)) {
            InstructionRestActivity.start(getActivity(), 0, dayIndex, variant);
        } else {
            try {
                // ThirtyDayManager.mainClass is set to MainActivity before the instruction screen
                // starts.
                ThirtyDayManager.getInstance(getActivity()).mainClass = MainActivity.class;
                ActionList.ActionItem item = new ActionList.ActionItem(1);
                item.sets = 0;
                item.reps = dayIndex;
                item.restMillis = variant;
                ActionList workout = new ActionList(item);
                InstructionActivity.launch(getActivity(), workout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Pushes the fragment's days into the adapter and scrolls so the card before the current day
     * is at the top. For example, current day 5 scrolls to position 4, and day 0 stays at 0. The
     * current day is used directly as an adapter position.
     */
    private void refreshDays() {
        if (!isAdded()) {
            return;
        }
        if (days != null && days.size() > 0 && adapter != null) {
            adapter.setDays(days);
            int day = adapter.getCurrentDay();
            if (lastScrollPos != day) {
                if (recyclerView != null) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(day - 1 < 0 ? 0 : day - 1, 0);
                    lastScrollPos = day;
                }
            }
        }
    }

    public void updateVisibility() {
        // With a connection of type 3, the rest card replaces the start button; in every other
        // case the start button shows and the rest card hides.
        if (NetworkState.instance.isConnected(getContext()) && (3 == NetworkState.instance.getConnectionType())) {
            if (restCard != null) {
                restCard.setVisibility(View.VISIBLE);
            }
            if (startButton != null) {
                startButton.setVisibility(View.GONE);
            }
        } else {
            if (restCard != null) {
                restCard.setVisibility(View.GONE);
            }
            if (startButton != null) {
                startButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDayClick(int dayIndex) {
        if (!isAdded()) {
            return;
        }
        // Logs the variant and day index first, then opens the day; does nothing while detached.
        EventLogger.logEventWithLabel(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", "") + variant, StringDecoder.decode("", "") + dayIndex + StringDecoder.decode("", ""));
        openDay(dayIndex);
    }

    /**
     * Ignores null input or null dayPlans and keeps the previous data. Every view is null-checked
     * and refreshDays needs the adapter, so a call before onReady only stores the data; onReady
     * then binds it again.
     */
    public void bindProgress(CardItem progress) {
        if (progress != null && progress.dayPlans != null) {
            this.progress = progress;
            this.days.clear();
            this.days.addAll(progress.dayPlans);
            refreshDays();
            if (totalText != null) {
                WorkoutUtils.setTextOrEmpty(totalText, progress.summary);
            }
            if (progressBar != null) {
                // The same percent drives both bars and both labels; each label shows the number
                // followed by a decoded suffix.
                progressBar.setProgress(progress.percent);
            }
            if (smallProgressBar != null) {
                smallProgressBar.setProgress(progress.percent);
            }
            if (countText != null) {
                countText.setText(progress.percent + StringDecoder.decode("", ""));
            }
            if (labelRight != null) {
                labelRight.setText(progress.percent + StringDecoder.decode("", ""));
            }
        }
    }
}
