/*
 * Shows a plan's days as a scrolling list under a header with a summary, percent-complete bars and
 * a start panel, and launches the exercise screen for a chosen day. initViews looks up the views
 * and picks planId; setupAndRender then builds the PlanAdapter and re-binds the last card.
 * bindData copies the card's day plans into items, and updateList hands them to the adapter. The
 * adapter then works out the current day from stored progress and scrolls to it. A tap on a row
 * reaches onDayClick through DayClickListener, and a tap on the start panel starts the adapter's
 * current day; both go through startDay.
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

import java.util.ArrayList;
import java.util.Iterator;

import app.ads.AdHelper;
import app.base.BaseFragment;
import app.daylist.DayClickListener;
import app.daylist.FooterViewHolder;
import navigation.DayEvent;
import cards.CardItem;
import im.StringDecoder;
import app.thirtyday.ThirtyDayManager;
import app.tracking.TrackingHelper;
import app.training.ActionList;
import app.training.Bounds;
import app.training.Counters;
import app.training.DayPlan;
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
import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.InstructionActivity;
import loseweight.weightloss.workout.fitness.activity.InstructionRestActivity;
import loseweight.weightloss.workout.fitness.views.HomeIapCardView;
import loseweight.weightloss.workout.fitness.views.RecyclerViewFixCantClick;

import org.json.JSONObject;

public class HomePlanFragment2 extends BaseFragment implements DayClickListener {
    /**
     * Filled in place by bindData, so it stays the same list object. The adapter copies it rather
     * than sharing it, and sees changes only when updateList pushes them.
     */
    private ArrayList<DayPlan> items = new ArrayList<>();
    private RecyclerViewFixCantClick recyclerView;
    private PlanAdapter adapter;
    private TextView summaryView;
    private TextView progressLabel;
    private ProgressBar progressBar;
    private View completedLayout;
    private View planLayout;
    private TextView titleView;
    private ProgressBar overallProgressBar;
    private TextView progressText;
    private TextView startButton;
    private TextView subtitleView;
    /**
     * Last card accepted by bindData. setupAndRender binds it again, so a card that arrived before
     * the adapter existed is still shown once the list is built.
     */
    private CardItem planData;
    /**
     * Starts at -1 so the first update with any current day scrolls. After that, updateList
     * scrolls only when the current day changes, so a rebind does not reset the user's scroll
     * position.
     */
    private int lastScrollPosition = -1;
    /**
     * Set in initViews to one of two constants, chosen by MaleImageUtil. It is passed to the
     * adapter, used in the logged label and forwarded to both launched activities.
     */
    private int planId;

    /**
     * Uses recyclerView and planLayout without null checks, so it needs initViews to have run
     * first. The adapter is created with week 0 and gets a footer listener that calls setTab(7)
     * only when the host is a MainActivity.
     */
    private void setupRecycler() {
        adapter = new PlanAdapter(getActivity(), planId, 0, HomePlanFragment2.this,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!HomePlanFragment2.this.isAdded()) return;
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).setTab(7);
                        }
                    }
                }, items);
        // Read once and captured by the decoration, so every row, the footer included, gets the
        // same bottom gap in pixels.
        int margin = (int) getResources().getDimension(R.dimen.dp_7);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(rect, view, parent, state);
                try {
                    rect.bottom = margin;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Starts whichever day the adapter currently has selected. The isAdded guard drops clicks
        // that arrive after the fragment has been detached.
        planLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!HomePlanFragment2.this.isAdded()) return;
                if (adapter != null) {
                    startDay(adapter.getCurrentDay());
                }
            }
        });

        // The helpers are initialised only while an activity is attached, since getActivity() is
        // null otherwise.
        if (getActivity() != null) {
            FragmentActivity act = getActivity();
            AdHelper.init(act);
            TrackingHelper.init(act);
        }
    }

    /**
     * Both branches route by day index: days that ExerciseHelper.isFourthDay accepts go to the
     * rest screen, and the rest go to the instruction screen.
     */
    private void startDay(int dayIndex) {
        if (!isAdded()) return;
        if (ExerciseHelper.isFourthDay(dayIndex)) {
            InstructionRestActivity.start(getActivity(), 0, dayIndex, planId);
        } else {
            try {
                // Tells ThirtyDayManager which activity class is the main one before the
                // instruction screen is launched.
                ThirtyDayManager.getInstance(getActivity()).mainClass = MainActivity.class;
                // The single action item carries the week (0), the day index and the plan id in
                // its sets, reps and restMillis fields. InstructionActivity receives them inside
                // this one-item list.
                ActionList.ActionItem actionItem = new ActionList.ActionItem(1);
                actionItem.sets = 0;
                actionItem.reps = dayIndex;
                actionItem.restMillis = planId;
                ActionList list = new ActionList(actionItem);
                InstructionActivity.launch(getActivity(), list);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns early when nothing can be shown: the fragment is detached, there are no items, or no
     * adapter exists yet. The last case happens when bindData runs before setupRecycler.
     */
    private void updateList() {
        if (!isAdded()) return;
        if (items == null || items.size() <= 0 || adapter == null) return;
        adapter.updateDays(items);
        int currentDay = adapter.getCurrentDay();
        if (lastScrollPosition != currentDay && recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Puts the day before the current one at the top so the row above stays visible. For
            // example, current day 5 scrolls to position 4, and current day 0 gives -1, which is
            // clamped to 0. The day index is used directly as an adapter position.
            int dayPosition = currentDay - 1;
            if (dayPosition < 0) dayPosition = 0;
            layoutManager.scrollToPositionWithOffset(dayPosition, 0);
            lastScrollPosition = currentDay;
        }
    }

    @Override
    public void onDayClick(int dayIndex) {
        if (!isAdded()) return;
        EventLogger.logEventWithLabel(getActivity(),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + planId,
                StringDecoder.decode("", "") + dayIndex + StringDecoder.decode("", ""));
        startDay(dayIndex);
    }

    @Override
    public void initViews() {
        // isMale controls the progress drawable, the start button text and the cover image. planId
        // is picked separately from MaleImageUtil.
        boolean isMale = MaleCoverUtil.isCoverUsable(getActivity());
        planId = MaleImageUtil.isMaleImageReady(getActivity()) ? 0x582 : 0x578;

        recyclerView = (RecyclerViewFixCantClick) findViewById(R.id.rv_list);
        summaryView = (TextView) findViewById(R.id.tv_one_refer_you);
        progressLabel = (TextView) findViewById(R.id.tv_one_refer_progress);
        progressBar = (ProgressBar) findViewById(R.id.pb_abs);
        progressBar.setProgressDrawable(getResources().getDrawable(isMale ? R.drawable.bg_progress_horizontal_faker : R.drawable.bg_progress_horizontal));

        planLayout = findViewById(R.id.fl_start_today);
        subtitleView = (TextView) findViewById(R.id.tv_start_today_number);
        // The ViewGroup cast only checks the layout type; the field is stored as a plain View
        // because updateCardVisibility only toggles its visibility.
        completedLayout = (ViewGroup) findViewById(R.id.ll_reminder);
        titleView = (TextView) findViewById(R.id.home_completed_plans);
        overallProgressBar = (ProgressBar) findViewById(R.id.home_completed_progress);
        progressText = (TextView) findViewById(R.id.home_progress_info);
        iapCard = (HomeIapCardView) findViewById(R.id.home_iap_card);

        // Closing the IAP card runs updateCardVisibility again, so the panels are re-chosen from
        // the current network state.
        if (iapCard != null) {
            iapCard.setContinueListener(getActivity());
            iapCard.setCloseListener(new HomeIapCardView.CloseListener() {
                @Override
                public void onClose() {
                    updateCardVisibility();
                }
            });
        }
        updateCardVisibility();

        FragmentActivity act = getActivity();
        if (act != null) {
            // The cast is unconditional, so this fragment must be hosted by a MainActivity. The
            // plan first page is shown only when neither an ad nor the IAP screen is already
            // showing.
            MainActivity mainAct = (MainActivity) act;
            if (!mainAct.isAdShowing && !mainAct.iapShowing) {
                mainAct.showPlanFirstPage();
            }
        }

        if (titleView != null) {
            // The title aligns to the end edge in right-to-left locales and to the start edge
            // otherwise. The title and the subtitle both show entry 4 of the dayLabels array.
            if (DateFormats.isRtl()) {
                titleView.setGravity(Gravity.END);
            } else {
                titleView.setGravity(Gravity.START);
            }
            String[] dayLabels = getResources().getStringArray(R.array.dayLabels);
            titleView.setText(dayLabels[4]);
        }

        if (subtitleView != null) {
            String[] dayLabels = getResources().getStringArray(R.array.dayLabels);
            subtitleView.setText(dayLabels[4]);
        }

        startButton = (TextView) findViewById(R.id.plan_start_button);
        if (startButton != null) {
            startButton.setText(getString(isMale ? R.string.start_the_challenge : R.string.log_personal_details));
        }

        // Unlike the title views, these four views are dereferenced without null checks, so the
        // layout must contain them.
        Typeface f = FontCache.getInstance().getAssetFontF(getActivity());
        summaryView.setTypeface(f);
        progressLabel.setTypeface(f);
        subtitleView.setTypeface(f);
        startButton.setTypeface(FontCache.getInstance().getAssetFontJ2(getActivity()));

        ImageView coverImage = (ImageView) findViewById(R.id.iv_abs);
        // Passes isMale and a fallback drawable to MaleCoverUtil, which fills the cover image.
        MaleCoverUtil.showCover(getActivity(), isMale, coverImage, R.drawable.cover_fake);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_p2;
    }

    @Override
    public void setupAndRender() {
        // Must run before bindData: bindData's updateList does nothing until the adapter exists.
        setupRecycler();
        bindData(planData);
    }

    private HomeIapCardView iapCard;

    /**
     * Exactly one of the two panels is visible afterwards. The completed panel shows only when
     * NetworkState reports a connection with type 2; every other case shows the start panel. Each
     * panel is null-checked because this can run from the IAP close callback.
     */
    public void updateCardVisibility() {
        NetworkState state = NetworkState.instance;
        if (state.isConnected(getContext()) && 2 == state.getType()) {
            if (completedLayout != null) {
                completedLayout.setVisibility(View.VISIBLE);
            }
            if (planLayout != null) {
                planLayout.setVisibility(View.GONE);
            }
        } else {
            if (completedLayout != null) {
                completedLayout.setVisibility(View.GONE);
            }
            if (planLayout != null) {
                planLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void bindData(CardItem card) {
        // A null card, or one without dayPlans, is ignored, so the list and header keep their
        // previous contents.
        if (card != null && card.dayPlans != null) {
            planData = card;
            items.clear();
            items.addAll(card.dayPlans);
            updateList();
            if (summaryView != null) {
                WorkoutUtils.setTextOrEmpty(summaryView, card.summary);
            }
            if (progressBar != null) {
                // The same card.percent value drives both progress bars and both percent labels.
                // The labels append a decoded suffix to the number.
                progressBar.setProgress(card.percent);
            }
            if (overallProgressBar != null) {
                overallProgressBar.setProgress(card.percent);
            }
            if (progressLabel != null) {
                progressLabel.setText(card.percent + StringDecoder.decode("", ""));
            }
            if (progressText != null) {
                progressText.setText(card.percent + StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * Lays out one row per DayPlan, plus a single footer row after the last day. Each day row's
     * view type is its DayPlan.type, and the footer's is -1.
     */
    public static class PlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private DayClickListener listener;
        private View.OnClickListener footerClickListener;
        private ArrayList<DayPlan> days = new ArrayList<>();
        /**
         * currentDay is the day index of the first unfinished day, or the last list position once
         * every day is finished. selectedPosition is the adapter position whose dayIndex matches
         * it; that row is drawn highlighted and expanded.
         */
        private int currentDay = 0;
        private int selectedPosition = 0;
        private String dayLabel = "";
        private String doneLabel = "";
        private String restLabel;
        private String lockedLabel;
        private int itemHeight = 0;
        /**
         * attachExpandedView moves this view into expandContainer. It acts only when both are
         * non-null.
         */
        private View expandedView;
        private ViewGroup expandContainer;
        private boolean finished = false;
        private int planId;
        private int weekNumber;

        /**
         * Copies dayList into the adapter's own list and loads the label strings. It also converts
         * the collapsed row height from dp_135 to pixels, then picks the current day before any
         * row is bound.
         */
        public PlanAdapter(
                Context ctx, int planId, int weekNum, DayClickListener dayListener,
                View.OnClickListener footerListener, ArrayList<DayPlan> dayList) {
            this.context = ctx;
            this.listener = dayListener;
            this.footerClickListener = footerListener;
            this.planId = planId;
            this.weekNumber = weekNum;
            days.clear();
            days.addAll(dayList);
            dayLabel = ctx.getString(R.string.thirty_day_reps);
            restLabel = ctx.getString(R.string.thirty_day_rest);
            lockedLabel = ctx.getString(R.string.thirty_day_upgrade_two);
            doneLabel = ctx.getString(R.string.thirty_day_done);
            itemHeight = (int) ctx.getResources().getDimension(R.dimen.dp_135);
            updateCurrentDay();
        }

        // Percentage of the day's work that has been completed (0 when the day has no work).
        private int computeDayProgress(int position) {
            if (position == -1) return 0;
            if (position >= days.size()) return 0;
            DayPlan day = days.get(position);
            if (day == null) return 0;
            int total = 0;
            if (day.type == 0) {
                total = 100;
            } else {
                Bounds bounds = PlanManager.loadDayCounts(context).get(position);
                if (bounds != null) {
                    total = 0;
                    if (bounds.lower != 0) total = 100;
                    if (bounds.upper != 0) total += 100;
                    if (bounds.step != 0) total += 100;
                }
            }
            int done = 0;
            // The key joins the week number, the position and the plan id with decoded separators,
            // so progress is kept per week, day and plan.
            Iterator<String> iter = ExerciseHelper.loadProgressMap(context).keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                Counters counter = ExerciseHelper.loadProgressMap(context).get(key);
                if (key != null && key.equals(
                        weekNumber + StringDecoder.decode("", "") + position
                                + StringDecoder.decode("", "") + planId)
                        && counter != null) {
                    done += counter.level;
                }
            }
            if (total == 0) return 0;
            return (done * 100) / total;
        }

        /**
         * A View can have only one parent, so it is detached from its previous row before being
         * added. Otherwise addView would throw IllegalStateException.
         */
        private void attachExpandedView() {
            if (expandedView != null && expandContainer != null) {
                expandContainer.removeAllViews();
                ViewGroup parent = (ViewGroup) expandedView.getParent();
                if (parent != null) parent.removeAllViews();
                expandContainer.addView(expandedView);
                expandContainer.setVisibility(View.VISIBLE);
            }
        }

        // Picks the first unfinished day; when every day is done the last item is selected and marked finished.
        private void updateCurrentDay() {
            finished = false;
            // A saved value of -1 means no progress yet and restarts at day 0.
            currentDay = ExerciseHelper.getSavedProgressFor(context, weekNumber, planId);
            if (currentDay == -1) currentDay = 0;

            if (currentDay > -1) {
                // The plan has 30 days, or 60 when the second day's type is 2.
                int dayCount = 30;
                if (days != null && days.size() > 1) {
                    DayPlan day = days.get(1);
                    if (day != null && day.type == 2) dayCount = 60;
                }
                // If the saved day is the last one and already complete, the scan restarts from
                // day 0 instead of declaring the plan finished.
                if (currentDay == dayCount - 1 && computeDayProgress(currentDay) == 100) {
                    currentDay = 0;
                }
                // Scans forward from the saved day. For example, with 30 days, saved day 3, days 3
                // and 4 at 100 and day 5 at 40, currentDay becomes 5. Reaching a complete last day
                // sets -1, which means finished. If the saved day is already at or past dayCount,
                // the loop does not run and the saved value stays.
                for (int i = currentDay; i < dayCount; i++) {
                    if (computeDayProgress(i) < 100) {
                        currentDay = i;
                        break;
                    } else if (i == dayCount - 1 && computeDayProgress(i) >= 100) {
                        currentDay = -1;
                    }
                }
            }
            // When every day is complete, the last list position is selected and finished switches
            // that row to the calendar-done icon.
            if (currentDay < 0) {
                currentDay = days.size() - 1;
                finished = true;
            }
            // Matches on dayIndex rather than position. If no day matches, selectedPosition keeps
            // its previous value.
            int pos = 0;
            while (pos < days.size()) {
                DayPlan day = days.get(pos);
                if (day != null && day.dayIndex == currentDay) {
                    selectedPosition = pos;
                    break;
                }
                pos++;
            }
        }

        public int getCurrentDay() {
            return currentDay;
        }

        /**
         * A null list keeps the old days but still recomputes the current day, without notifying.
         * A new list is redrawn after the selection is recomputed, so rows show the new highlight.
         */
        public void updateDays(ArrayList<DayPlan> newDays) {
            boolean changed = false;
            if (newDays != null) {
                days.clear();
                days.addAll(newDays);
                changed = true;
                notifyDataSetChanged();
            }
            updateCurrentDay();
            if (changed) notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // An empty list shows no rows at all, not even the footer. Otherwise the footer takes
            // the extra last position.
            if (days.size() == 0) return 0;
            return days.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The footer position returns -1, which onCreateViewHolder maps to the footer layout.
            // Every other type inflates a day row.
            if (position == days.size()) return -1;
            if (days != null) {
                return days.get(position).type;
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            if (holder instanceof DayViewHolder) {
                DayPlan day = days.get(position);
                if (day == null) return;
                DayViewHolder dayHolder = (DayViewHolder) holder;
                int label = 0;
                // Only an all-digit label is parsed, and it is made zero-based; anything else,
                // including null, uses 0. Example: label "7" gives 6.
                if (day.label != null && TextUtils.isDigitsOnly(day.label)) {
                    label = Integer.parseInt(day.label) - 1;
                }
                ExerciseHelper.setTextOrEmpty(dayHolder.dayNumberView,
                        ExerciseHelper.getDayLabel(context, ExerciseHelper.getLevelPosition(context), label));
                // The rest-day test uses the adapter position, but progress is looked up by the
                // day's dayIndex.
                boolean isRestDay = ExerciseHelper.isFourthDay(position);
                int progress = computeDayProgress(day.dayIndex);
                if (isRestDay && day.type == 0) {
                    dayHolder.statusView.setText(restLabel);
                    if (progress == 100) {
                        dayHolder.iconView.setImageResource(R.drawable.ic_done_icon);
                    } else if (selectedPosition == position) {
                        dayHolder.iconView.setImageResource(R.drawable.icon_rest_select);
                    } else {
                        dayHolder.iconView.setImageResource(R.drawable.icon_rest_unselect);
                    }
                    dayHolder.iconView.setVisibility(View.VISIBLE);
                } else {
                    dayHolder.statusView.setText(lockedLabel);
                    if (progress >= 100) {
                        dayHolder.iconView.setImageResource(R.drawable.ic_done_icon);
                        dayHolder.iconView.setVisibility(View.VISIBLE);
                    } else {
                        dayHolder.iconView.setVisibility(View.GONE);
                    }
                }
                // When the day has an extra count, the progress text is a partial percent, the
                // done label, or the count with dayLabel. For example, extra 12 with progress 0
                // shows "12 " followed by dayLabel. A formatting exception is swallowed and leaves
                // the recycled row's previous text.
                if (day.extra > 0) {
                    try {
                        if (progress > 0 && progress < 100) {
                            dayHolder.progressView.setText(dayHolder.progressView.getContext()
                                    .getString(R.string.thirty_day_progress, progress + StringDecoder.decode("", "")));
                        } else if (progress >= 100) {
                            dayHolder.progressView.setText(doneLabel);
                        } else {
                            dayHolder.progressView.setText(day.extra + " " + dayLabel);
                        }
                    } catch (Exception e) {
                    }
                } else if (progress >= 100) {
                    dayHolder.progressView.setText(doneLabel);
                } else {
                    dayHolder.progressView.setText(restLabel);
                }
                // The listener captures this bind's position, which is why the lint warning is
                // suppressed. It stays correct because every rebind replaces it.
                dayHolder.itemContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // If the next row is a rest day that is not yet complete, a JSON
                            // object is stored in AppPreferences.defaultText before the click is
                            // forwarded. It holds the start of today plus 172800000 ms (2 × 24 ×
                            // 3600 × 1000, two days), a 0, the next position and the plan id.
                            if (position + 1 < days.size() && ExerciseHelper.isFourthDay(position + 1)) {
                                DayPlan nextDay = days.get(position + 1);
                                if (computeDayProgress(nextDay.dayIndex) != 100) {
                                    JSONObject obj = new JSONObject();
                                    try {
                                        // Start of today plus two days.
                                        long twoDaysLater = DateUtils.truncateToDayMillis(System.currentTimeMillis()) + 172800000L;
                                        obj.put(StringDecoder.decode("", ""), twoDaysLater);
                                        obj.put(StringDecoder.decode("", ""), 0);
                                        obj.put(StringDecoder.decode("", ""), position + 1);
                                        obj.put(StringDecoder.decode("", ""), planId);
                                    } catch (Exception e) {
                                    }
                                    AppPreferences.defaultText = obj.toString();
                                }
                            }
                            listener.onDayClick(position);
                        }
                    }
                });
                // Views are recycled, so both branches must set every styled property. The
                // selected row gets the pink background, white text and a wrap-content height so
                // its expand area fits. Its expand layout becomes expandContainer, and the shared
                // expanded view is moved into it.
                if (selectedPosition == position) {
                    dayHolder.itemContainer.setBackgroundResource(R.drawable.bg_item_plan_pink);
                    dayHolder.dayNumberView.setTextColor(this.context.getResources().getColor(R.color.color_common_white));
                    dayHolder.progressView.setTextColor(this.context.getResources().getColor(R.color.color_common_white));
                    if (finished) {
                        dayHolder.statusView.setVisibility(View.GONE);
                        dayHolder.iconView.setVisibility(View.VISIBLE);
                        dayHolder.iconView.setImageResource(R.drawable.ic_calendar_done_plan);
                    } else {
                        dayHolder.statusView.setVisibility(View.VISIBLE);
                        dayHolder.iconView.setVisibility(View.GONE);
                    }
                    dayHolder.cardLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    expandContainer = dayHolder.expandLayout;
                    attachExpandedView();
                } else {
                    dayHolder.itemContainer.setBackgroundResource(R.drawable.bg_item_plan);
                    dayHolder.dayNumberView.setTextColor(this.context.getResources().getColor(R.color.color_process_txt));
                    dayHolder.progressView.setTextColor(this.context.getResources().getColor(R.color.color_membership_gray));
                    dayHolder.statusView.setVisibility(View.GONE);
                    dayHolder.cardLayout.getLayoutParams().height = itemHeight;
                    dayHolder.expandLayout.setVisibility(View.GONE);
                    dayHolder.expandLayout.removeAllViews();
                }
            } else if (holder instanceof FooterViewHolder) {
                // Tapping the footer posts DayEvent(1) on the default EventBus. This is separate
                // from the footerClickListener passed to FooterViewHolder in onCreateViewHolder.
                FooterViewHolder footer = (FooterViewHolder) holder;
                footer.footerView.setVisibility(View.VISIBLE);
                footer.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new DayEvent(1));
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType -1 is the footer type returned by getItemViewType. Its click is forwarded
            // to the fragment's footer listener only when that listener is set.
            if (viewType == -1) {
                View footerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_half_foot, parent, false);
                return new FooterViewHolder(parent.getContext(), footerView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (footerClickListener != null) {
                            footerClickListener.onClick(v);
                        }
                    }
                });
            }
            int layoutId = R.layout.item_plan_day;
            // Right-to-left locales get a separate day-row layout. Both layouts must contain the
            // view ids that DayViewHolder looks up.
            if (DateFormats.isRtl()) {
                layoutId = R.layout.item_plan_day_one;
            }
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false);
            return new DayViewHolder(parent.getContext(), view);
        }

        public static class DayViewHolder extends RecyclerView.ViewHolder {
            public TextView dayNumberView;
            public TextView progressView;
            public TextView statusView;
            public ImageView iconView;
            public LinearLayout cardLayout;
            public ViewGroup itemContainer;
            public LinearLayout expandLayout;

            /**
             * Looks up the row views once per holder and sets their fonts from FontCache, so
             * binding only changes text, images and colours. The status text colour is fixed here
             * rather than in onBindViewHolder.
             */
            public DayViewHolder(Context ctx, View view) {
                super(view);
                iconView = (ImageView) view.findViewById(R.id.iv_lock_icon);
                itemContainer = (ViewGroup) view.findViewById(R.id.fl_container);
                dayNumberView = (TextView) view.findViewById(R.id.tv_day);
                dayNumberView.setTypeface(FontCache.getInstance().getAssetFontF(ctx));
                progressView = (TextView) view.findViewById(R.id.tv_progress);
                progressView.setTypeface(FontCache.getInstance().getAssetFontJ2(ctx));
                statusView = (TextView) view.findViewById(R.id.tv_status);
                statusView.setTextColor(-16361534);
                statusView.setTypeface(FontCache.getInstance().getAssetFontF(ctx));
                cardLayout = (LinearLayout) view.findViewById(R.id.ll_day_layout);
                expandLayout = (LinearLayout) view.findViewById(R.id.ll_expand);
            }
        }

    }
}
