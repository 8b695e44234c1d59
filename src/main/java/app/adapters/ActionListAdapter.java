/*
 * Adapts a list of exercise entries for a ListView, where each row shows the exercise name, a time
 * or count text and an animated thumbnail. Every newly inflated row gets its own FrameAnimator,
 * and the adapter records it in viewHolders so the host can pause, restart or destroy all of them
 * together. getView looks up each entry's exercise details by actionId for the adapter's mode. It
 * then chooses between a duration format and a plain number for the time. Last, it loads the
 * entry's animation frames and starts them from the beginning.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.R;
import com.google.gson.avo.ActionFrames;
import com.google.gson.avo.ActionListVo;

import exercise.ActionInfo;

import app.rates.WorkoutPlanUtils;

import im.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.workout2.FrameAnimator;
import app.workout2.ScreenUtils;
import app.workout2.UserPrefs;

import app.workout4.WorkoutUtils;

public class ActionListAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Both sizes are set to 30dp in pixels whenever a row is inflated, and they are handed to that
     * row's FrameAnimator as its frame size.
     */
    private int itemHeight;
    private int itemWidth;
    private Context context;
    private List<ActionListVo> actionList;
    /**
     * Passed to WorkoutPlanUtils.loadAllExercises to choose which exercise table actionId is
     * looked up in.
     */
    private int mode;
    private int selectedPosition = -1;
    /**
     * Holds one animator per inflated row view, not per position. Recycled rows keep their
     * animator, so the list grows only with the number of distinct row views. releaseAll empties
     * it.
     */
    public ArrayList<FrameAnimator> viewHolders = new ArrayList<>();
    /**
     * When true, the time text is always formatted as a duration, whatever the preference or unit.
     */
    private boolean showTime;

    /**
     * Cached child views stored as the row's tag, so findViewById runs only once per inflated row.
     */
    class ActionViewHolder {
        FrameAnimator animator;
        ImageView badgeView;
        TextView nameView;
        View rowView;
        TextView timeView;
        ImageView thumbView;
        TextView titleView;

        ActionViewHolder() {
        }
    }

    public ActionListAdapter(Context context, int mode, List<ActionListVo> actionList, boolean showTime) {
        this.context = context;
        this.mode = mode;
        this.actionList = actionList;
        this.showTime = showTime;
    }

    @Override // android.widget.Adapter
    public ActionListVo getItem(int position) {
        return this.actionList.get(position);
    }

    /**
     * Calls pause(true) on every recorded animator and skips null entries.
     */
    public void pauseAll() {
        if (this.viewHolders != null) {
            for (FrameAnimator fa : this.viewHolders) {
                if (fa != null) {
                    fa.pause(true);
                }
            }
        }
    }

    /**
     * Destroys every recorded animator and then empties the list. Animators for rows inflated
     * afterwards are recorded afresh.
     */
    public void releaseAll() {
        if (this.viewHolders != null) {
            for (FrameAnimator fa : this.viewHolders) {
                if (fa != null) {
                    fa.destroy();
                }
            }
            this.viewHolders.clear();
        }
    }

    /**
     * Runs restart followed by pause(false) on each animator, the same sequence getView uses after
     * binding frames.
     */
    public void stopAll() {
        if (this.viewHolders != null) {
            for (FrameAnimator fa : this.viewHolders) {
                if (fa != null) {
                    fa.restart();
                    fa.pause(false);
                }
            }
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.actionList.size();
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever entries move in the list.
        return position;
    }

    @Override // android.widget.Adapter
    @SuppressLint({"NewApi"})
    public View getView(int position, View convertView, ViewGroup parent) {
        String restTime;
        ActionViewHolder actionViewHolder;
        ActionListVo actionListVo = this.actionList.get(position);
        View view = convertView;
        // A new row is inflated only when the ListView offers no recycled view to reuse.
        if (view == null) {
            this.itemWidth = ScreenUtils.dpToPx(this.context, 30.0f);
            this.itemHeight = ScreenUtils.dpToPx(this.context, 30.0f);
            actionViewHolder = new ActionViewHolder();
            view = LayoutInflater.from(this.context).inflate(2131558693, parent, false);
            actionViewHolder.titleView = view.findViewById(R.id.tv_group_title);
            actionViewHolder.nameView = view.findViewById(R.id.title);
            actionViewHolder.rowView = view.findViewById(R.id.ly_check);
            actionViewHolder.timeView = view.findViewById(R.id.time);
            actionViewHolder.thumbView = view.findViewById(R.id.iv_exercise);
            actionViewHolder.badgeView = view.findViewById(R.id.iv_icon);
            // The animator draws into thumbView at the 30dp frame size computed just above.
            actionViewHolder.animator = new FrameAnimator(this.context, actionViewHolder.thumbView, this.itemWidth, this.itemHeight, StringDecoder.decode("", ""));
            // Recording the animator here is what lets pauseAll, stopAll and releaseAll reach it.
            this.viewHolders.add(actionViewHolder.animator);
            view.setTag(actionViewHolder);
        } else {
            actionViewHolder = (ActionViewHolder) view.getTag();
        }
        // A recycled row may have shown another position, so the tag is reset on every bind to
        // match the position it now shows.
        actionViewHolder.rowView.setTag(Integer.valueOf(position));
        // A null entry or an unknown actionId returns the row without updating its name, time or
        // animation.
        if (actionListVo == null) {
            return view;
        }
        actionViewHolder.badgeView.setImageResource(2131231444);
        // The entry's actionId is the key into the exercise map for the current mode.
        ActionInfo actionInfo = WorkoutPlanUtils.loadAllExercises(this.context, this.mode).get(actionListVo.actionId);
        if (actionInfo == null) {
            return view;
        }
        actionViewHolder.rowView.setVisibility(View.VISIBLE);
        WorkoutUtils.setTextOrEmpty(actionViewHolder.nameView, actionInfo.name);
        String LengthUnit = WorkoutPlanUtils.loadAllExercises(this.context, this.mode).get(actionListVo.actionId).unit;
        // The duration format is used if the countdown preference is on, if the exercise unit
        // equals the decoded string, or if showTime is set. Otherwise the text is a decoded prefix
        // followed by the raw number, so a time of 12 becomes that prefix plus "12".
        if (UserPrefs.isCountdownEnabled(this.context) || TextUtils.equals(LengthUnit, StringDecoder.decode("", "")) || this.showTime) {
            restTime = WorkoutUtils.formatDuration(actionListVo.time);
        } else {
            restTime = StringDecoder.decode("", "") + actionListVo.time;
        }
        WorkoutUtils.setTextOrEmpty(actionViewHolder.timeView, restTime);
        // The animator is touched only when frames exist for this actionId.
        ActionFrames actionFrames = WorkoutPlanUtils.getFrames(this.context, actionListVo.actionId);
        if (actionFrames != null) {
            actionViewHolder.animator.setFrames(actionFrames);
            // Restarting before pause(false) makes a recycled row begin its new exercise at the
            // first frame.
            actionViewHolder.animator.restart();
            actionViewHolder.animator.pause(false);
        }
        return view;
    }

    @Override // android.widget.BaseAdapter
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }
}
