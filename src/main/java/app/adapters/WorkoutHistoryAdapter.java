/*
 * Shows workout history in a RecyclerView as sections, each a header row followed by its sessions.
 * setWorkouts groups a flat list of entries into DaySection objects, and rebuildRows flattens
 * those into positionItems, keyed by adapter position. getItemViewType, onCreateViewHolder and
 * both bind methods all read their row back from that map. In limited mode only the first section
 * is kept and at most four rows are reported. Header clicks and session clicks go to the
 * OnWorkoutClickListener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.avo.module.WorkoutData;
import loseweight.weightloss.workout.fitness.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import g8.LocaleManager;

import app.rates.WorkoutPlanUtils;

import im.StringDecoder;

import loseweight.weightloss.workout.fitness.views.MyIconView;

import app.workout2.DateFormats;
import app.workout2.DateUtils;
import app.workout2.ExerciseHelper;
import app.workout2.PlanManager;
import app.workout2.WorkoutCache;

import app.training.BaseEntry;
import app.training.IndexedLabel;
import app.training.ScoreRecord;
import app.training.SessionStats;

import sh.WorkoutRepository;

import app.workout4.DebugLog;
import app.workout4.WorkoutDataFactory;
import app.workout4.WorkoutUtils;

public class WorkoutHistoryAdapter extends RecyclerView.Adapter<WorkoutHistoryAdapter.BaseViewHolder> {
    /**
     * Shared by every instance and rebuilt on each formatDate call, not cached.
     */
    private static SimpleDateFormat dateFormat;
    private static SimpleDateFormat shortDateFormat;
    private Context context;
    /**
     * Replaced only when setWorkouts receives a non-null map, then handed to bindWorkoutIcon for
     * each session row.
     */
    private Map<Long, WorkoutData> workoutDataMap = new HashMap();
    private ArrayList<DaySection> items = new ArrayList<>();
    /**
     * Maps each adapter position to a ScoreRecord header, a SessionStats or an ItemWrapper. Its
     * size drives getItemCount.
     */
    private HashMap<Integer, Object> positionItems = new HashMap<>();
    private OnWorkoutClickListener listener;
    /**
     * Limits the adapter to the first section and caps the row count at four.
     */
    private boolean limited = false;
    private SimpleDateFormat timeFormat;
    /**
     * The count label uses the plural form only when the header's streak is above one.
     */
    private String singularLabel = "";
    private String pluralLabel = "";

    public interface OnWorkoutClickListener {
        void onHeaderClick();

        void onItemClick(SessionStats sessionStats);
    }

    public WorkoutHistoryAdapter(Context context, List<BaseEntry> items, boolean limited, OnWorkoutClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.singularLabel = context.getString(R.string.workout);
        this.pluralLabel = context.getString(R.string.workouts);
        this.timeFormat = new SimpleDateFormat(DateUtils.getTimeFormatPattern(context), LocaleManager.LocaleConfig.getLocale());
        // A null data map leaves workoutDataMap empty until a later setWorkouts call supplies one.
        setWorkouts(items, null, limited);
    }

    // Flattens the sections into adapter positions: a header row followed by its sessions,
    // the last session of each section being wrapped so it can be drawn as the section's end.
    public void rebuildRows() {
        // Positions are written from zero upward without clearing the map. setWorkouts clears it
        // first, so no stale higher positions remain on that path.
        if (this.items != null) {
            int position = 0;
            Iterator<DaySection> it = this.items.iterator();
            while (it.hasNext()) {
                DaySection section = it.next();
                // Example: a section with two sessions followed by one with one session gives 0
                // header A, 1 session A1, 2 wrapped A2, 3 header B, 4 wrapped B1. A section with
                // no sessions takes only its header position.
                section.header.setRank(section.workouts.size());
                int nextPosition = position + 1;
                this.positionItems.put(Integer.valueOf(position), section.header);
                for (SessionStats session : section.workouts) {
                    // A session is wrapped as last when indexOf reports it at the final index of
                    // its section.
                    if (section.workouts.indexOf(session) == section.workouts.size() - 1) {
                        ItemWrapper item = new ItemWrapper(true, session);
                        this.positionItems.put(Integer.valueOf(nextPosition), item);
                        position = nextPosition + 1;
                    } else {
                        this.positionItems.put(Integer.valueOf(nextPosition), session);
                        position = nextPosition + 1;
                    }
                    nextPosition = position;
                }
                position = nextPosition;
            }
        }
    }

    /**
     * Flags the final session of a section. It is not a SessionStats, so getItemViewType falls
     * back to the default type, which onCreateViewHolder still builds as a workout row.
     */
    public static class ItemWrapper {
        private SessionStats item;
        private boolean last;

        public ItemWrapper(boolean last, SessionStats item) {
            this.last = last;
            this.item = item;
        }

        public SessionStats getItem() {
            return this.item;
        }

        public boolean isLast() {
            return this.last;
        }
    }

    /**
     * A header record plus the session entries that followed it in the input list.
     */
    public static class DaySection {
        public ScoreRecord header;
        public List<SessionStats> workouts = new ArrayList();
    }

    /**
     * Input is in milliseconds. Example: 3,725,000 ms gives 3725 s, which is 1 hour with 125 s
     * left, printed as 2 minutes and 5 seconds. The hour part and its decoded separator appear
     * only when hours are above zero.
     */
    private String formatElapsed(long elapsed) {
        long secs = elapsed / 1000;
        long hours = secs / 3600;
        long restSecs = secs % 3600;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours);
            sb.append(StringDecoder.decode("", ""));
        }
        sb.append(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), Long.valueOf(restSecs / 60), Long.valueOf(restSecs % 60)));
        return sb.toString();
    }

    /**
     * When f is true the shorter date format is used; callers pass true for dates outside the
     * current year. Both branches use the current app locale.
     */
    private static String formatDate(Context context, boolean f, long t) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(t);
        if (f) {
            shortDateFormat = DateFormats.getDateFormat(LocaleManager.LocaleConfig.getLocale());
            return shortDateFormat.format(cal.getTime());
        }
        Locale current = LocaleManager.LocaleConfig.getLocale();
        dateFormat = new SimpleDateFormat(DateFormats.getDatePattern(current), current);
        return dateFormat.format(cal.getTime());
    }

    private String formatRange(long start, long end) {
        // Each end is moved to the start of its day and formatted with its own year check, then
        // both are joined through a decoded pattern.
        return String.format(StringDecoder.decode("", ""), new Object[]{formatDate(this.context, !DateUtils.isSameYear(start, System.currentTimeMillis()), DateUtils.startOfDayMillis(start)), formatDate(this.context, !DateUtils.isSameYear(end, System.currentTimeMillis()), DateUtils.startOfDayMillis(end))});
    }

    public class DayHeaderViewHolder extends BaseViewHolder {
        TextView addButton;
        TextView countView;
        TextView durationView;
        View firstDivider;
        View lastDivider;
        View parentView;

        public DayHeaderViewHolder(final View view) {
            super(view);
            this.addButton = (TextView) view.findViewById(R.id.view_all_tv);
            this.durationView = (TextView) view.findViewById(R.id.week_time_tv);
            this.countView = (TextView) view.findViewById(R.id.week_info_tv);
            this.firstDivider = view.findViewById(R.id.history_title_line);
            this.lastDivider = view.findViewById(R.id.history_title_ll);
            this.parentView = view.findViewById(R.id.parent);
            // Forwards to onHeaderClick only when a listener was supplied.
            this.addButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onHeaderClick();
                    }
                }
            });
        }

        public void bindDay(DayHeaderViewHolder holder, int position) {
            // Binds only positions that hold a ScoreRecord. The divider views show only on the
            // first row in limited mode.
            if (positionItems.get(Integer.valueOf(position)) instanceof ScoreRecord) {
                if (position != 0 || !limited) {
                    holder.firstDivider.setVisibility(View.GONE);
                    holder.lastDivider.setVisibility(View.GONE);
                } else {
                    holder.firstDivider.setVisibility(View.VISIBLE);
                    holder.lastDivider.setVisibility(View.VISIBLE);
                }
            } else {
                return;
            }
            ScoreRecord day = (ScoreRecord) positionItems.get(Integer.valueOf(position));
            if (day == null) {
                return;
            }
            holder.durationView.setText(formatRange(day.getRangeStart(), day.getRangeEnd()));
            int streak = day.getStreak();
            // Example: a streak of 3 gives "3", the plural label, then the header's score
            // formatted as elapsed milliseconds. A streak of 0 or 1 takes the singular label.
            String times = streak + " " + (streak > 1 ? pluralLabel : singularLabel) + " " + formatElapsed(day.getScore());
            holder.countView.setText(times);
        }
    }

    public class WorkoutViewHolder extends BaseViewHolder {
        MyIconView iconView;
        View rowView;
        View separatorView;
        TextView titleView;
        TextView timeView;
        TextView dateView;
        TextView durationView;
        TextView weightView;
        TextView unitView;
        View dividerView;

        public WorkoutViewHolder(View view) {
            super(view);
            this.iconView = (MyIconView) view.findViewById(R.id.icon_iv);
            this.titleView = (TextView) view.findViewById(R.id.title_tv);
            this.timeView = (TextView) view.findViewById(R.id.date_tv);
            this.dateView = (TextView) view.findViewById(R.id.date_unit_tv);
            this.durationView = (TextView) view.findViewById(R.id.average_tv);
            this.weightView = (TextView) view.findViewById(R.id.cal_tv);
            this.separatorView = view.findViewById(R.id.line_two);
            this.unitView = (TextView) view.findViewById(R.id.cal_unit_tv);
            this.rowView = view.findViewById(R.id.parent_cl);
            MyIconView myIconView = this.iconView;
            myIconView.setRadius(view.getContext().getResources().getDimension(R.dimen.dp_12));
            this.dividerView = view.findViewById(R.id.bottom_line);
        }

        /**
         * In mode 1 the label is the pro text plus a part title from PlanManager. In other modes
         * the totalDays code picks a workout label from a fixed set of codes, and an unmatched
         * code gives an empty label. The day is shown one-based, so day 0 prints as 1.
         */
        private String buildSubtitle(int mode, int day, int totalDays, int intensity) {
            String levelText;
            String workoutText;
            if (mode == 1) {
                workoutText = context.getString(R.string.pro);
                levelText = PlanManager.getPartTitle(context, totalDays, intensity);
            } else {
                switch (totalDays) {
                    case 1000:
                    case 1010:
                    case 1100:
                    case 1110:
                        workoutText = context.getString(R.string.full_body_workout);
                        levelText = "";
                        break;
                    case 1200:
                    case 1210:
                    case 1300:
                    case 1310:
                        workoutText = context.getResources().getStringArray(2130903050)[1];
                        levelText = "";
                        break;
                    case 1400:
                    case 1410:
                    case 1500:
                    case 1510:
                        workoutText = context.getResources().getStringArray(2130903050)[4];
                        levelText = "";
                        break;
                    case 1600:
                    case 1700:
                        workoutText = context.getResources().getStringArray(2130903050)[2];
                        levelText = "";
                        break;
                    case 1610:
                    case 1710:
                        workoutText = context.getString(R.string.arm_chest_workout);
                        levelText = "";
                        break;
                    default:
                        workoutText = "";
                        levelText = "";
                        break;
                }
            }
            return workoutText + " " + context.getResources().getString(R.string.dayx, "" + (day + 1)) + " " + levelText;
        }

        public void bindWorkout(WorkoutViewHolder holder, int pos) {
            WorkoutData workout;
            // Only SessionStats and ItemWrapper rows are bound; any other value returns early.
            if (positionItems.get(Integer.valueOf(pos)) == null || !(positionItems.get(Integer.valueOf(pos)) instanceof SessionStats)) {
                if (!(positionItems.get(Integer.valueOf(pos)) instanceof ItemWrapper)) {
                    return;
                }
            }
            SessionStats target;
            boolean isLast = false;
            if (positionItems.get(Integer.valueOf(pos)) instanceof ItemWrapper) {
                isLast = ((ItemWrapper) positionItems.get(Integer.valueOf(pos))).isLast();
                target = ((ItemWrapper) positionItems.get(Integer.valueOf(pos))).getItem();
            } else {
                target = (SessionStats) positionItems.get(Integer.valueOf(pos));
            }
            final SessionStats item = target;
            if (item == null) {
                return;
            }
            int dayIndex = item.getCategory();
            String subtitle = "";
            // Body-type sources get a special title when needsRefresh holds, and otherwise
            // buildSubtitle, with getHeartRate as the plan code and getLevel as intensity. Other
            // sources take their label from WorkoutCache, or stay empty if none is found.
            if (WorkoutPlanUtils.isBodyType(item.getSource())) {
                if (WorkoutPlanUtils.needsRefresh(item.getSource(), dayIndex)) {
                    subtitle = WorkoutPlanUtils.getSpecialTitle(context, dayIndex);
                } else {
                    subtitle = buildSubtitle(item.getSource(), dayIndex, item.getHeartRate(), item.getLevel());
                }
            } else {
                IndexedLabel ctrWorkOut = WorkoutCache.getInstance(context).getWorkout(item.getSource());
                if (ctrWorkOut != null) {
                    subtitle = ctrWorkOut.getLabel();
                }
            }
            // Pro plan id 30 is built by WorkoutDataFactory, and any other id comes from
            // WorkoutRepository. If no workout is found, the title falls back to the subtitle.
            if (WorkoutPlanUtils.toProPlanId(item.getSource()) == 30) {
                workout = WorkoutDataFactory.createFeaturedWorkout(context);
            } else {
                workout = WorkoutRepository.getInstance().getWorkoutData(context, WorkoutPlanUtils.toProPlanId(item.getSource()));
            }
            if (workout == null) {
                holder.titleView.setText(subtitle);
                DebugLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else {
                holder.titleView.setText(workout.getName());
            }
            // INVISIBLE hides the value, unit and separator for special sessions but keeps their
            // layout space.
            if (WorkoutPlanUtils.isSpecialSession(item.getSource(), item.getCategory())) {
                holder.weightView.setVisibility(View.INVISIBLE);
                holder.unitView.setVisibility(View.INVISIBLE);
                holder.separatorView.setVisibility(View.INVISIBLE);
            } else {
                holder.weightView.setVisibility(View.VISIBLE);
                holder.unitView.setVisibility(View.VISIBLE);
                holder.separatorView.setVisibility(View.VISIBLE);
            }
            // The same distance value fills the number text and, as a float, picks the calories
            // unit label.
            double distance = item.getDistance(context);
            holder.weightView.setText("" + distance);
            holder.durationView.setText(formatElapsed(item.getElapsedTime()));
            holder.unitView.setText(ExerciseHelper.getCaloriesLabel(context, (float) distance));
            // getTotalSteps is read as a millisecond timestamp. Its start of day gives the date
            // text and timeFormat gives the time text.
            holder.dateView.setText(formatDate(context, false, DateUtils.startOfDayMillis(item.getTotalSteps())));
            holder.timeView.setText(timeFormat.format(Long.valueOf(item.getTotalSteps())));
            // The final adapter row, or the last session of a section, hides its bottom divider
            // and uses the other background.
            if (pos == WorkoutHistoryAdapter.this.getItemCount() - 1 || isLast) {
                holder.dividerView.setVisibility(View.GONE);
                holder.rowView.setBackground(ContextCompat.getDrawable(context, 2131231619));
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
                holder.rowView.setBackground(ContextCompat.getDrawable(context, 2131231618));
            }
            WorkoutUtils.bindWorkoutIcon(context, workoutDataMap, holder.iconView, item.getSource(), item.getCategory(), item.getHeartRate());
            // A fresh listener is set on every bind, so a recycled row reports the session it now
            // shows.
            holder.rowView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    if (listener != null && item != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        }
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof DayHeaderViewHolder) {
            DayHeaderViewHolder dayHeaderViewHolder = (DayHeaderViewHolder) holder;
            dayHeaderViewHolder.bindDay(dayHeaderViewHolder, position);
        } else if (holder instanceof WorkoutViewHolder) {
            WorkoutViewHolder workoutViewHolder = (WorkoutViewHolder) holder;
            workoutViewHolder.bindWorkout(workoutViewHolder, position);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 1 becomes a header. Every other type becomes a workout row, including the
        // default type returned for ItemWrapper positions.
        if (viewType == 1) {
            return new DayHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558676, parent, false));
        }
        return new WorkoutViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558673, parent, false));
    }

    /**
     * In limited mode the second header ends the loop with notifyDataSetChanged before rebuildRows
     * runs. positionItems is then left empty and getItemCount rebuilds it on first use.
     */
    public void setWorkouts(List<BaseEntry> newWorkouts, Map<Long, WorkoutData> dataMap, boolean isLimited) {
        this.limited = isLimited;
        if (dataMap != null) {
            this.workoutDataMap.clear();
            this.workoutDataMap.putAll(dataMap);
        }
        if (newWorkouts == null) {
            return;
        }
        this.items.clear();
        this.positionItems.clear();
        int day = 0;
        DaySection daySection = null;
        for (BaseEntry item : newWorkouts) {
            // A count of 1 marks a ScoreRecord that opens a section, and 2 marks a SessionStats
            // for the current section. Sessions before any header, and other counts, are dropped.
            if (item.getCount() == 1) {
                day++;
                if (!isLimited || day <= 1) {
                    daySection = new DaySection();
                    daySection.header = (ScoreRecord) item;
                    this.items.add(daySection);
                } else {
                    notifyDataSetChanged();
                    return;
                }
            } else if (item.getCount() == 2 && daySection != null) {
                daySection.workouts.add((SessionStats) item);
            }
        }
        rebuildRows();
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Example: in limited mode a first section with five sessions yields six rows, but only
        // four are reported, the header and three sessions.
        if (!this.positionItems.isEmpty()) {
            return (!this.limited || this.positionItems.size() <= 4) ? this.positionItems.size() : 4;
        }
        rebuildRows();
        return (!this.limited || this.positionItems.size() <= 4) ? this.positionItems.size() : 4;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Headers report type 1 and plain sessions type 2. Wrapped last sessions fall through to
        // the default type.
        if (this.positionItems.get(Integer.valueOf(position)) instanceof ScoreRecord) {
            return 1;
        }
        if (this.positionItems.get(Integer.valueOf(position)) instanceof SessionStats) {
            return 2;
        }
        return super.getItemViewType(position);
    }
}
