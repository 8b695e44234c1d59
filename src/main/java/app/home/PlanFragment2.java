/*
 * Shows a workout plan as a vertical list of day cards, each holding a nested list of exercises,
 * with a paywall view in front when the content is locked. setPlanData copies a CardItem's plans
 * into the fragment and passes them to PlanAdapter.updateData, which works out the current day,
 * highlights it and can expand and scroll to it. Tapping an exercise runs selectAction, which
 * either sends the user to PrepareDataActivity, shows a ConfirmDialog, or saves positions and
 * launches InstructionActivity. On each resume, updateContentVisibility decides whether the list
 * or the touch-absorbing unlock view is shown. bindViews must run before setupViews, because
 * setupViews uses the views that bindViews finds.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalor.thirtydaylib.activity.PayGuideActivity;
import com.cylalor.thirtydaylib.activity.PrepareDataActivity;

import java.util.ArrayList;
import java.util.List;

import ads.AdsUtil;
import base.BaseFragment;
import cards.CardItem;
import data.AppCollector;
import download.NetworkUtil;
import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.InstructionActivity;
import loseweight.weightloss.workout.fitness.views.RecyclerViewFixCantClick;
import selection.SelectionTracker;
import stats.StatsUtil;
import im.StringDecoder;
import app.training.ActionList;
import app.training.Exercise;
import app.training.WorkoutPlan;
import app.workout2.DateFormats;
import app.workout2.ErrorLogger;
import app.workout2.ExerciseHelper;
import app.workout2.FontCache;
import app.workout2.MaleCoverUtil;
import app.workout2.PlanManager;
import app.workout2.UserPrefs;
import app.workout3.ConfirmDialog;

public class PlanFragment2 extends BaseFragment {

    private RecyclerViewFixCantClick recyclerView;
    /**
     * Fragment-side copy of the plan days, filled by setPlanData; the adapter copies it into its
     * own list in updateData, so later changes here are not seen until the next updateData call.
     */
    private ArrayList<WorkoutPlan> days = new ArrayList<>();
    /**
     * Holds the CardItem's percent value; it reaches the adapter as the progress shown on every
     * card and in its progress bar.
     */
    private int planIndex;
    /**
     * Holds the CardItem's summary; it reaches the adapter as the text appended after the progress
     * value.
     */
    private String planKey;

    private PlanAdapter planAdapter;

    /**
     * selectedIndex and selectedAction remember the last tapped exercise, so that onActivityResult
     * can retry the same selection after PrepareDataActivity returns.
     */
    private int selectedIndex;
    private Exercise selectedAction;
    private View emptyView;
    private boolean isUnlocked;
    private LinearLayout unlockLayout;
    /**
     * Result of MaleCoverUtil.isCoverUsable, read once in bindViews and passed to every showCover
     * call in the exercise rows.
     */
    private boolean imageFlag;

    @Override
    public void bindViews() {
        // Read once per view binding, so a change in cover usability only takes effect when the
        // views are bound again.
        imageFlag = MaleCoverUtil.isCoverUsable(getActivity());

        recyclerView = (RecyclerViewFixCantClick) findView(R.id.recyclerView);
        emptyView = findView(R.id.empty_view);
        unlockLayout = (LinearLayout) findView(R.id.unlock_layout);

        TextView unlockText = (TextView) findView(R.id.tv_title);
        Typeface fontItalic = FontCache.getInstance().getItalicFont(getActivity());
        unlockText.setTypeface(fontItalic);

        TextView unlock = (TextView) findView(R.id.unlock);
        Typeface fontLight = FontCache.getInstance().getLightFont(getActivity());
        unlock.setTypeface(fontLight);

        TextView lockText = (TextView) findView(R.id.lock_text);
        Typeface fontRegular = FontCache.getInstance().getRegularFont(getActivity());
        lockText.setTypeface(fontRegular);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plan2;
    }


    @Override
    public void setupViews() {
        // The purchase state is read only here, so updateContentVisibility on later resumes still
        // uses this value until setupViews runs again.
        isUnlocked = UserPrefs.hasBoughtPro(getActivity());
        // Mode 1 is passed on to ExerciseHelper.getSavedProgressFor when the adapter works out the
        // current day; the list is still empty at this point.
        planAdapter = new PlanAdapter( getActivity(), 1, days);
        int spacing = (int)getResources().getDimension(R.dimen.x30);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(planAdapter);
        // Adds the x30 spacing below every day card, the last one included.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                try {
                    outRect.bottom = spacing;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Returning true consumes every touch on the empty view, so taps do not reach the hidden
        // list or other views beneath it.
        emptyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The ad and stats helpers are initialised only when the fragment is attached to an
        // activity.
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            AdsUtil.init(activity);
            StatsUtil.init(activity);
        }
    }

    /**
     * Does nothing if the fragment is detached. Otherwise it logs a report and starts the pay
     * guide for a result with request code 1001. This fragment's onActivityResult does not handle
     * that code.
     */
    private void openPayGuide() {
        if(!isAdded()) {
            return;
        }
        ErrorLogger.logAndReportError(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        PayGuideActivity.launchForResult(getActivity(), 1001, 0, StringDecoder.decode("", ""));
    }

    /**
     * Starts the chosen exercise, or first obtains what it needs. When the exercise type is not 0
     * and AppCollector reports it is not available: offline, PrepareDataActivity starts with
     * request 3003; online with showConfirm, a ConfirmDialog opens. Confirming or choosing to
     * watch the video re-enters this method with showConfirm false, which skips the dialog and
     * goes on to launch. Cancelling leaves nothing started.
     */
    private void selectAction(final int i, final Exercise exercise, boolean showConfirm) {
        if (!isAdded() || exercise == null) {
            return;
        }

        // Stored before any branch, so the 3003 result path in onActivityResult can resume with
        // the same arguments.
        selectedIndex = i;
        selectedAction = exercise;
        if (exercise.type != 0 && !AppCollector.isAvailable(getActivity())) {
            if (!NetworkUtil.isConnected(getActivity())) {
                startActivityForResult(new Intent(getActivity(), PrepareDataActivity.class), 3003);
                return;
            }

            if (showConfirm) {
                // Errors from showing the dialog are only printed, so a failure leaves the user
                // with no dialog and no launch.
                try {
                    ConfirmDialog dialog = new ConfirmDialog();
                    dialog.showDialog(getChildFragmentManager(), StringDecoder.decode("", ""));
                    dialog.setCallback(new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            selectAction(i, exercise, false);
                        }

                        @Override
                        public void onWatchVideo() {
                            selectAction(i, exercise, false);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }

        // Level position is always saved as 1 and the zone position as the row index within the
        // day's exercise list, not the day card's position.
        ExerciseHelper.saveLevelPosition(getActivity(), 1);
        ExerciseHelper.saveZonePosition(getActivity(), i);

        // A time of 2 is replaced by the current plan type from PlanManager. For example, time 2
        // with plan type 0 gives a restMillis of 0, while time 1 stays 1.
        int time = exercise.time;
        if (time == 2) {
            time = PlanManager.getCurrentPlanType(getActivity());
        }
        // A single-item ActionList is built. Its reps field carries exercise.index and restMillis
        // carries the resolved time value, and the list is then handed to InstructionActivity.
        ActionList.ActionItem item = new ActionList.ActionItem(4);
        item.sets = 1;
        item.reps = exercise.index;
        item.restMillis = time;
        if (time == 2) {
            item.restMillis = PlanManager.getCurrentPlanType(getActivity());
        }
        ActionList actionList = new ActionList(item);
        InstructionActivity.launch(getActivity(), actionList);
    }

    /**
     * Only a successful 3003 result is handled. The retry uses showConfirm true, so if data is
     * still unavailable but the device is now online, the confirm dialog appears.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3003 && resultCode == Activity.RESULT_OK) {
            selectAction(selectedIndex, selectedAction, true);
        }
    }

    /**
     * Binds one card per WorkoutPlan day and marks the current day. It tracks expanded cards
     * through SelectionTracker and fills each card's inner ActionAdapter with that day's
     * exercises.
     */
    public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanViewHolder> {
        private String subtitle;
        private int progress;
        /**
         * The adapter's own list, separate from the fragment field of the same name; updateData
         * replaces its contents.
         */
        private ArrayList<WorkoutPlan> days = new ArrayList<>();

        private Context context;
        /**
         * Passed to getSavedProgressFor to pick which saved progress to read; the fragment always
         * uses 1.
         */
        private int mode = 0;
        /**
         * currentDay is a day number compared against WorkoutPlan.weekIndex, while currentIndex is
         * the list position of that day, used for highlighting and scrolling.
         */
        private int currentDay = 0;
        private int currentIndex = 0;
        private String singularLabel = "";
        private String pluralLabel = "";
        private String doneLabel;
        private String readyLabel;

        /**
         * Chooses both the card layout and the exercise row layout. It is refreshed from
         * DateFormats on every updateData, but only affects holders created after that.
         */
        private boolean useLargeLayout = false;
        /**
         * Tracks which cards are expanded. toggle is called with a position on card taps and on
         * scroll requests, and bind attaches each holder's views.
         */
        SelectionTracker.SelectionSet<PlanViewHolder> selection = new SelectionTracker.SelectionSet<>();

        public class PlanViewHolder extends RecyclerView.ViewHolder implements SelectionTracker.SelectableHolder {
            public ImageView checkIcon;

            public ActionAdapter actionAdapter;
            public TextView statusText;
            public View cardView;
            public TextView dayText;
            public TextView countText;
            public ConstraintLayout contentLayout;
            public TextView stateText;
            public ProgressBar progressBar;

            public RecyclerView actionList;
            public ConstraintLayout clickLayout;
            public TextView subtitleText;
            public TextView progressText;
            public ConstraintLayout lockLayout;
            public TextView titleText;

            /**
             * The three overrides give SelectionTracker the content, click and expandable views;
             * the expandable part is the inner exercise list.
             */
            @Override
            public View getContentView() {
                return contentLayout;
            }

            @Override
            public View getClickView() {
                return clickLayout;
            }

            @Override
            public View getExpandView() {
                return actionList;
            }

            public PlanViewHolder(View itemView) {
                super(itemView);

                // One regular typeface is fetched and shared across the card's text views; only
                // statusText uses the medium weight.
                Typeface fontRegular = FontCache.getInstance().getRegularFont(getActivity());

                checkIcon = (ImageView) itemView.findViewById(R.id.check_img);
                cardView = itemView.findViewById(R.id.card_view);
                dayText = (TextView) itemView.findViewById(R.id.day_text);
                dayText.setTypeface(fontRegular);
                statusText = (TextView) itemView.findViewById(R.id.count_text);
                statusText.setTypeface(FontCache.getInstance().getMediumFont(getActivity()));
                stateText = (TextView) itemView.findViewById(R.id.state_text);
                stateText.setTypeface(fontRegular);
                contentLayout = (ConstraintLayout) itemView.findViewById(R.id.content_layout);
                clickLayout = (ConstraintLayout) itemView.findViewById(R.id.click_layout);
                lockLayout = (ConstraintLayout) itemView.findViewById(R.id.lock_layout);
                titleText = (TextView) itemView.findViewById(R.id.title_text);
                subtitleText = (TextView) itemView.findViewById(R.id.subtitle_text);
                subtitleText.setTypeface(fontRegular);
                progressText = (TextView) itemView.findViewById(R.id.progress_text);
                progressText.setTypeface(fontRegular);
                progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
                countText = (TextView) itemView.findViewById(R.id.state_count_text);
                countText.setTypeface(fontRegular);

                // Each card owns its own nested list and ActionAdapter, created once per holder
                // and refilled through setActions on every bind.
                actionList = (RecyclerView) itemView.findViewById(R.id.action_list);
                actionList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                actionList.setAdapter(actionAdapter = new ActionAdapter(itemView.getContext()));
                int spacing = (int) itemView.getContext().getResources().getDimension(R.dimen.x30);
                // Adds x30 spacing above every exercise row except the first, so there is no gap
                // at the top of the inner list.
                actionList.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        if (parent.getChildLayoutPosition(view) != 0) {
                            outRect.top = spacing;
                        }
                    }
                });

                // Title and subtitle get the same two-colour gradient.
                ExerciseHelper.applyGradientText(titleText, new int[]{0xfff9efbb, 0xfff1da85});
                ExerciseHelper.applyGradientText(subtitleText, new int[]{0xfff9efbb, 0xfff1da85});
            }
        }

        /**
         * Binds one day's exercises inside a card. Tapping a row calls the fragment's selectAction
         * with the row position and asks for confirmation.
         */
        private class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.ActionViewHolder> {

            class ActionViewHolder extends RecyclerView.ViewHolder {

                ImageView thumbImage;
                TextView titleText;
                TextView durationText;
                TextView subtitleText;
                ConstraintLayout itemLayout;
                ImageView statusIcon;
                ProgressBar progressBar;
                TextView percentText;

                public ActionViewHolder(View itemView) {
                    super(itemView);

                    thumbImage = (ImageView) itemView.findViewById(R.id.thumb_image);
                    statusIcon = (ImageView) itemView.findViewById(R.id.status_img);

                    Typeface fontRegular = FontCache.getInstance().getRegularFont(getActivity());
                    titleText = (TextView) itemView.findViewById(R.id.tv_title);
                    titleText.setTypeface(fontRegular);
                    durationText = (TextView) itemView.findViewById(R.id.duration_text);
                    durationText.setTypeface(fontRegular);
                    subtitleText = (TextView) itemView.findViewById(R.id.tv_count);
                    subtitleText.setTypeface(fontRegular);
                    itemLayout = (ConstraintLayout) itemView.findViewById(R.id.content_layout);

                    progressBar = (ProgressBar) itemView.findViewById(R.id.action_progress_bar);
                    percentText = (TextView) itemView.findViewById(R.id.percent_text);
                    percentText.setTypeface(fontRegular);
                }
            }

            private ArrayList<Exercise> actions = new ArrayList<>();
            /**
             * Set from useLargeLayout by the card binder. It picks the small row layout when true
             * and the regular one otherwise, but only for holders created after it changes.
             */
            private boolean expanded = false;
            private String subtitleSuffix = "";

            public ActionAdapter(Context context) {
                this.subtitleSuffix = context.getString(R.string.workout_unit);
            }

            /**
             * Replaces the whole list and redraws all rows. The incoming list is copied, so later
             * changes to the day's exercises are not seen until the next call.
             */
            public void setActions(boolean expanded, List<Exercise> actions) {
                this.expanded = expanded;
                this.actions.clear();
                this.actions.addAll(actions);
                notifyDataSetChanged();
            }

            @Override
            public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                int layoutRes = expanded ? R.layout.item_plan_small_action : R.layout.item_plan_action;
                View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
                return new ActionViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(final ActionViewHolder holder, final int position) {
                final Exercise exercise = actions.get(position);
                MaleCoverUtil.showCover(PlanFragment2.this.getContext(), imageFlag, holder.thumbImage,
                        PlanManager.getCoverImage(exercise.time, exercise.groupId));
                // An order of 100 or more shows the selected check icon. Values from 1 to 99 show
                // the progress bar and percentage, so order 40 shows a 40 bar with its label.
                // Values of 0 or below hide both.
                if (exercise.order >= 100) {
                    holder.statusIcon.setImageResource(R.drawable.icon_main_check_menu_select);
                } else {
                    holder.statusIcon.setImageResource(R.drawable.icon_main_check_menu);
                }
                if (exercise.order < 100 && exercise.order > 0) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.percentText.setVisibility(View.VISIBLE);
                    holder.progressBar.setProgress(exercise.order);
                    holder.percentText.setText(exercise.order + StringDecoder.decode("", ""));
                } else {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.percentText.setVisibility(View.GONE);
                }
                holder.titleText.setText(exercise.name);
                // reps is multiplied by 1000 before formatting, so reps 30 is passed as 30000.
                holder.durationText.setText("" + ExerciseHelper.formatDurationMinutes(holder.itemView.getContext(), exercise.reps * 1000));
                // restTime is shown followed by the workout unit string read in the constructor.
                holder.subtitleText.setText(exercise.restTime + " " + subtitleSuffix);


                // The position is captured at bind time. A row moved without rebinding would
                // report its old position, but setActions always rebinds every row.
                holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectAction(position, exercise, true);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return actions.size();
            }
        }

        /**
         * Reads the labels first and then runs updateData. At this point progress is 0 and
         * subtitle is null, and scrolling is off.
         */
        public PlanAdapter(Context context, int mode, ArrayList<WorkoutPlan> days) {
            super();
            this.context = context;
            this.mode = mode;
            this.singularLabel = context.getString(R.string.exercise);
            this.pluralLabel = context.getString(R.string.exercises);
            this.doneLabel = context.getString(R.string.done);
            this.readyLabel = context.getString(R.string.start);
            updateData(days, this.progress, this.subtitle, false);
        }

        /**
         * Any failure in reading the day, such as an index past the end of the list or a null
         * entry, counts as 0 progress. For that reason the scan in updateCurrentDay stops at the
         * first missing index.
         */
        private int getDayProgress(int day) {
            int result = 0;
            try {
                result = days.get(day).difficulty;
            } catch (Exception e) {
                result = 0;
            }
            return result;
        }

        /**
         * Finds the first day, starting from the saved one, whose difficulty is below 100. For
         * example, saved day 5 with day 5 at 100 and day 6 at 40 gives currentDay 6. A saved value
         * of -1 starts from day 0. If the saved day is the last one and it is complete, the scan
         * restarts from day 0.
         */
        private void updateCurrentDay() {
            currentDay = ExerciseHelper.getSavedProgressFor(context, mode, 2000);
            if (currentDay == -1) {
                currentDay = 0;
            }

            if (currentDay > -1) {
                // The plan length is 30 days, or 60 when the second entry's totalSets is 2. That
                // entry is checked only when the list has more than one item.
                int totalDays = 30;
                if (days != null && days.size() > 1) {
                    WorkoutPlan day = days.get(1);
                    if (day != null && day.totalSets == 2) {
                        totalDays = 60;
                    }
                }

                if (currentDay == totalDays - 1 && getDayProgress(currentDay) == 100) {
                    // Last day fully done: start over from the first day
                    currentDay = 0;
                }
                // If every day up to the last one is at 100 or more, currentDay becomes -1. If the
                // list is shorter than the plan, the first index past its end reads as 0 progress
                // and becomes currentDay instead.
                for (int i = currentDay; i < totalDays; i++) {
                    if (getDayProgress(i) < 100) {
                        currentDay = i;
                        break;
                    }
                    if (i == totalDays - 1 && getDayProgress(i) >= 100) {
                        // Whole plan done
                        currentDay = -1;
                    }
                }
            }
            // When the whole plan is done, the fallback is the list's last position used as a day
            // number.
            if (currentDay < 0) {
                currentDay = days.size() - 1;
            }
            // Maps the day number to a list position through weekIndex. If no entry matches,
            // currentIndex keeps its previous value.
            for (int i = 0; i < days.size(); i++) {
                WorkoutPlan day = days.get(i);
                if (day != null && day.weekIndex == currentDay) {
                    currentIndex = i;
                    break;
                }
            }
        }

        /**
         * Returns the list position of the current day, which the fragment scrolls to. A null list
         * keeps the current contents but still recalculates the current day and selection.
         */
        public int updateData(ArrayList<WorkoutPlan> days, int progress, String subtitle, boolean scrollToCurrent) {
            this.subtitle = subtitle;
            this.progress = progress;
            this.useLargeLayout = DateFormats.useLargeLayout();

            boolean needRefresh = false;
            if (days != null) {
                this.days.clear();
                this.days.addAll(days);
                notifyDataSetChanged();
                needRefresh = true;
            }

            updateCurrentDay();
            // Toggling the current card's selection on a scroll request expands it. If it is
            // already selected, the same call may collapse it instead, depending on
            // SelectionTracker.
            if (scrollToCurrent) {
                selection.toggle(currentIndex);
            }

            if (needRefresh) {
                notifyDataSetChanged();
            }
            return currentIndex;
        }

        @Override
        public void onBindViewHolder(PlanViewHolder holder, final int position) {
            WorkoutPlan day = days.get(position);
            if (day == null) {
                return;
            }

            // A purely numeric description is taken as a 1-based day and turned into 0-based, so
            // "3" becomes 2. Any other description uses 0.
            int dayDescription = 0;
            if (day.description != null && TextUtils.isDigitsOnly(day.description)) {
                dayDescription = Integer.parseInt(day.description);
                dayDescription -= 1;
            }
            int level = ExerciseHelper.getLevelPosition(context);
            final String sDay = ExerciseHelper.getDayLabel(context, level, dayDescription);

            ExerciseHelper.setTextOrEmpty(holder.dayText, sDay);
            // The day label is written to both dayText and subtitleText.
            ExerciseHelper.setTextOrEmpty(holder.subtitleText, sDay);
            holder.stateText.setText(readyLabel);

            if (day.difficulty >= 100) {
                holder.checkIcon.setImageResource(R.drawable.icon_main_check_day_select);
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
            }

            // Every card shows the same fragment-wide progress and subtitle, not per-day values.
            holder.progressText.setText(this.progress + StringDecoder.decode("", "") + this.subtitle);
            holder.progressBar.setProgress(this.progress);

            String countText = holder.countText.getContext().getString(R.string.rs_week, day.title);
            holder.countText.setText(countText + " " + day.status + StringDecoder.decode("", "") + day.durationMinutes);

            if (day.exercises != null && day.exercises.size() > 0) {
                holder.actionAdapter.setActions(useLargeLayout, day.exercises);

                // The status line shows the percentage for difficulty 1 to 99 and the completion
                // message at 100 or more. Otherwise it shows the exercise count, such as "3" with
                // the plural label or "1" with the singular label. Formatting errors are swallowed
                // and leave the previous text.
                try {
                    if (day.difficulty > 0 && day.difficulty < 100) {
                        holder.statusText.setText(holder.statusText.getContext().getString(R.string.status_x_percent_completed,
                                day.difficulty + StringDecoder.decode("", "")));
                    } else if (day.difficulty >= 100) {
                        holder.statusText.setText(holder.statusText.getContext().getString(R.string.complete_all_exercises));
                    } else {
                        holder.statusText.setText(day.exercises.size() + " " + (day.exercises.size() > 1 ? pluralLabel : singularLabel));
                    }
                } catch (Exception e) {
                }
            } else {
                holder.statusText.setText("");
            }

            // Each tap toggles this card's selection and rebinds all cards, so the highlight and
            // expansion state are reapplied everywhere.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selection.toggle(position);
                    notifyDataSetChanged();
                }
            });

            // The current day gets the highlighted background, white text and the start label. Its
            // check icon is hidden even if the day is complete, which overrides the icon set
            // above.
            if (currentIndex == position) {
                holder.cardView.setBackgroundResource(R.drawable.ad_bg_unlocked);
                holder.dayText.setTextColor(context.getResources().getColor(R.color.colorWhite));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.colorWhite));
                holder.stateText.setVisibility(View.VISIBLE);
                holder.checkIcon.setVisibility(View.GONE);
            } else {
                holder.cardView.setBackgroundResource(R.drawable.ad_bg);
                holder.dayText.setTextColor(context.getResources().getColor(R.color.color_333333));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.color_666666));
                holder.stateText.setVisibility(View.GONE);
            }
            // Runs last, so the tracker applies its expansion state after all content and colours
            // are set.
            selection.bind(holder, position);
        }

        @Override
        public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The card layout is chosen when a holder is created; holders already made keep their
            // layout.
            int layoutRes = useLargeLayout ? R.layout.item_plan2 : R.layout.item_plan2_small;
            View v = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            return new PlanViewHolder(v);
        }


        @Override
        public int getItemCount() {
            return days.size();
        }
    }

    /**
     * A null card or a null plan list is ignored and keeps the current data. Otherwise the plans,
     * percent and summary are copied and handed to the adapter.
     */
    public void setPlanData(CardItem cardItem, boolean scrollToCurrent) {
        if (cardItem == null || cardItem.workoutPlans == null) {
            return;
        }
        this.days.clear();
        this.days.addAll(cardItem.workoutPlans);
        this.planIndex = cardItem.percent;
        this.planKey = cardItem.summary;
        this.scrollToCurrent(scrollToCurrent);
    }

    /**
     * Does nothing when the fragment is detached, the list is empty or the adapter is not built
     * yet. In those cases the copied data reaches the adapter only on a later call. When asked to
     * scroll, it places the current day's card at the top edge.
     */
    private void scrollToCurrent(boolean scroll) {
        if(!isAdded()) {
            return;
        }
        if (days != null && days.size() > 0 && planAdapter != null) {
            int selectedIndex = planAdapter.updateData(days, planIndex, planKey, scroll);
            if (scroll) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(selectedIndex, 0);
            }
        }
    }

    /**
     * The list is shown only when the purchase flag read in setupViews and a stored boolean flag
     * are both true. Otherwise the unlock view covers the content, and its layout opens the pay
     * guide.
     */
    private void updateContentVisibility() {
        if(!isAdded()) {
            return;
        }
        if (isUnlocked && UserPrefs.getBoolean2(getActivity(), StringDecoder.decode("", ""), false)) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            unlockLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPayGuide();
                }
            });
        }
    }

    /**
     * Re-evaluated on every resume, so returning from the pay guide updates the view. The purchase
     * flag itself is not re-read here.
     */
    @Override
    public void onResume() {
        super.onResume();

        updateContentVisibility();
    }
}
