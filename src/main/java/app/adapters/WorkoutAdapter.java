/*
 * Lists the exercises of a workout in a RecyclerView, each row showing a name, a count or time
 * label, an animated thumbnail and, in edit mode, extra controls. The list, frame sets and
 * exercise details come from the WorkoutVo given to the constructor, and setData swaps the list
 * and refilters the frames. Each holder registers its FrameAnimator in players and itself in
 * viewHolders, so pauseAll, resetAll and releaseAll reach all rows created so far. The drag
 * callbacks reorder dataList in place, and drops are allowed only in edit mode over a row's icon.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.avo.ActionFrames;
import com.google.gson.avo.ActionListVo;
import com.google.gson.avo.WorkoutVo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.rates.WorkoutPlanUtils;
import app.workout2.ExerciseHelper;
import app.workout2.FontCache;
import app.workout2.FrameAnimator;
import app.workout2.ViewUtils;
import app.workout4.WorkoutUtils;
import drag.DragAdapter;
import drag.DragRange;
import dragview.DragViewHolder;
import exercise.ActionInfo;
import network.NetworkUtils;
import im.StringDecoder;
import loseweight.weightloss.workout.fitness.R;

public class WorkoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DragAdapter<RecyclerView.ViewHolder> {
    /**
     * A weak reference, so the adapter does not keep the Context alive; it is replaced with the
     * parent's context in each onCreateViewHolder.
     */
    private WeakReference<Context> contextRef;
    private ArrayList<ActionListVo> dataList;
    /**
     * Every FrameAnimator created by a holder, in creation order; the bulk pause, reset and
     * release methods loop over this list.
     */
    public ArrayList<FrameAnimator> players = new ArrayList<>();
    public ArrayList<ActionViewHolder> viewHolders = new ArrayList<>();
    /**
     * Exercise details keyed by actionId; a row whose id is missing here is left unbound.
     */
    private Map<Integer, ActionInfo> exerciseMap = new HashMap<>();
    private boolean editMode = false;
    private boolean showTime;
    /**
     * When true, the list is never cut to four rows; see isCollapsed.
     */
    private boolean compact = false;
    /**
     * Frame sets keyed by actionId, used to drive each row's thumbnail animation.
     */
    private Map<Integer, ActionFrames> actionFrames;
    private ActionListener listener;
    /**
     * -1 means no row is highlighted; the row at this position gets a white rounded background
     * with a strokeColor border.
     */
    private int selectedPosition = -1;
    private String unit = StringDecoder.decode("", "");
    /**
     * Border color for the highlighted row; -1 is the int form of opaque white in Android's ARGB
     * colors.
     */
    private int strokeColor = -1;

    public WorkoutAdapter(Context context, int strokeColor, WorkoutVo workoutVo, ActionListener listener, boolean showTime, boolean compact) {
        this.contextRef = new WeakReference<>(context);
        this.dataList = (ArrayList) workoutVo.getDataList();
        this.actionFrames = workoutVo.getActionFramesMap();
        this.exerciseMap = workoutVo.getExerciseVoMap();
        this.strokeColor = strokeColor;
        this.showTime = showTime;
        this.listener = listener;
        this.compact = compact;
        // Stable ids are on, and getItemId returns the position, so an id follows the slot rather
        // than the exercise in it.
        setHasStableIds(true);
    }

    /**
     * Callbacks set on each bound exercise row: onItemClick for a tap on the whole row,
     * onDetailClick for a tap on the tap_view area; both get the item and its position as of the
     * last bind.
     */
    public interface ActionListener {
        void onDetailClick(ActionListVo actionListVo, int i);

        void onItemClick(ActionListVo actionListVo, int i);
    }

    public class ActionViewHolder extends DragViewHolder {
        public ConstraintLayout container;
        public Group detailGroup;
        View frameView;
        public Group unitGroup;
        public View iconView;
        public TextView timeText;
        ImageView thumbnail;
        public TextView titleText;
        public View tapArea;
        FrameAnimator player;
        public TextView idText;
        public CardView cardView;

        public ActionViewHolder(Context context, View view) {
            super(view);
            this.container = (ConstraintLayout) view.findViewById(R.id.container);
            this.titleText = (TextView) view.findViewById(R.id.title_text);
            this.titleText.setTypeface(FontCache.getInstance().getTitleTypeface(context));
            this.timeText = (TextView) view.findViewById(R.id.youtube_view);
            this.timeText.setTypeface(FontCache.getInstance().getTextTypeface(context));
            this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail_view);
            this.iconView = view.findViewById(R.id.icon_view);
            this.frameView = view.findViewById(R.id.frame_view);
            // Each holder makes its own animator on the thumbnail and passes it the adapter's
            // showTime flag.
            this.player = new FrameAnimator(this.container.getContext(), this.thumbnail, 100, 100, WorkoutAdapter.this.showTime);
            this.tapArea = view.findViewById(R.id.tap_view);
            this.detailGroup = (Group) view.findViewById(R.id.detail_group);
            this.unitGroup = (Group) view.findViewById(R.id.group_unit);
            this.cardView = (CardView) view.findViewById(R.id.action_bg_card);
            this.idText = (TextView) view.findViewById(R.id.id_text);
            // This registration is what lets pauseAll, resetAll and releaseAll reach this row's
            // animation; only releaseAll removes it.
            WorkoutAdapter.this.players.add(this.player);
        }
    }

    /**
     * A full rebind runs only on a real change, since edit mode affects visibility and margins on
     * every row and also the collapsed row count.
     */
    public void setEditMode(boolean z) {
        if (this.editMode != z) {
            this.editMode = z;
            notifyDataSetChanged();
        }
    }

    public void setData(ArrayList<ActionListVo> arrayList) {
        try {
            this.dataList = arrayList;
            // Frames are refiltered against the new list using the current frame map; if this
            // throws, dataList has already been replaced but the frames and the notify are
            // skipped.
            this.actionFrames = WorkoutPlanUtils.filterFramesWithImages(this.contextRef.get(), arrayList, this.actionFrames);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isCollapsed() {
        // Collapsed shows only the first four rows: a 6-item list outside edit and compact mode
        // makes getItemCount return 4, while a list of 4 or fewer items is never collapsed.
        return !this.editMode && !this.compact && this.dataList.size() > 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewId) {
        // The context reference is refreshed from the parent, so later binds resolve strings and
        // dimensions through the RecyclerView's context.
        this.contextRef = new WeakReference(viewGroup.getContext());
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_action, viewGroup, false);
        ActionViewHolder actionViewHolder = new ActionViewHolder(viewGroup.getContext(), inflate);
        // Tracked so releaseAll can detach each created row's view.
        this.viewHolders.add(actionViewHolder);
        return actionViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int adapterPosition) {
        final ActionViewHolder actionViewHolder = (ActionViewHolder) viewHolder;
        final ActionListVo actionListVo = this.dataList.get(adapterPosition);
        if (actionListVo != null && this.exerciseMap != null) {
            ActionInfo actionInfo;
            // actionId -100 marks a rest row, titled with the rest string and position + 1, so the
            // row at position 2 reads that string followed by 3.
            if (actionListVo.actionId == -100) {
                actionViewHolder.titleText.setText(this.contextRef.get().getString(R.string.rest) + " " + (adapterPosition + 1));
                // Rest rows hide every part that belongs to an exercise, and the frame keeps the
                // non-edit left margin.
                setLeftMargin(actionViewHolder.frameView, true);
                actionViewHolder.unitGroup.setVisibility(View.GONE);
                actionViewHolder.detailGroup.setVisibility(View.GONE);
                actionViewHolder.cardView.setVisibility(View.GONE);
                actionViewHolder.timeText.setVisibility(View.GONE);
            } else {
                Map map = this.exerciseMap;
                if (map != null) {
                    actionInfo = (ActionInfo) map.get(actionListVo.actionId);
                } else {
                    actionInfo = null;
                }
                // An actionId that is absent from the map leaves the row as it was, without a
                // title, tag or listeners.
                if (actionInfo != null) {
                    String name = actionInfo.name;
                    ExerciseHelper.setTextOrEmpty(actionViewHolder.titleText, name);
                    // The exercise's unit is compared with a decoded constant: on a match that
                    // constant is stored on the item, otherwise the item's unit is cleared.
                    boolean equals = TextUtils.equals(StringDecoder.decode("", ""), actionInfo.unit);
                    if (equals) {
                        actionListVo.unit = StringDecoder.decode("", "");
                    } else {
                        actionListVo.unit = "";
                    }
                    String str = StringDecoder.decode("", "") + actionListVo.time;
                    // The default label is a decoded prefix joined to time; when the unit matched
                    // or showTime is set, it becomes time, a space and the unit field instead.
                    if (equals || this.showTime) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(actionListVo.time);
                        sb.append(" ");
                        sb.append(this.unit);
                        str = sb.toString();
                    }
                    ExerciseHelper.setTextOrEmpty(actionViewHolder.timeText, str);
                    // The position tag is set only on exercise rows.
                    actionViewHolder.itemView.setTag(Integer.valueOf(adapterPosition));
                    // A title that wraps to more than one line removes the 2 dp top gap above the
                    // time text.
                    if (actionViewHolder.titleText.getLineCount() > 1) {
                        actionViewHolder.timeText.setPadding(0, 0, 0, 0);
                    } else {
                        actionViewHolder.timeText.setPadding(0, WorkoutUtils.dpToPx(this.contextRef.get(), 2.0f), 0, 0);
                    }
                    actionViewHolder.cardView.setVisibility(View.VISIBLE);
                    // Edit mode shows the unit and detail groups and removes the frame's left
                    // margin; otherwise both groups are hidden and the 12sdp margin is applied.
                    if (this.editMode) {
                        actionViewHolder.unitGroup.setVisibility(View.VISIBLE);
                        actionViewHolder.detailGroup.setVisibility(View.VISIBLE);
                        setLeftMargin(actionViewHolder.frameView, false);
                    } else {
                        setLeftMargin(actionViewHolder.frameView, true);
                        actionViewHolder.unitGroup.setVisibility(View.GONE);
                        actionViewHolder.detailGroup.setVisibility(View.GONE);
                    }
                    // If there are no frames for this id, the thumbnail keeps its previous
                    // animation; otherwise the new frames are set and the player is restarted.
                    ActionFrames actionFrames = this.actionFrames.get(actionListVo.actionId);
                    if (actionFrames != null) {
                        actionViewHolder.player.setFrames(actionFrames);
                        actionViewHolder.player.restart();
                        actionViewHolder.player.pause(false);
                    }
                    // While NetworkUtils reports disabled, the actionId is shown in idText after a
                    // decoded prefix; no branch here hides idText again.
                    if (!NetworkUtils.isEnabled()) {
                        try {
                            CharSequence str2 = StringDecoder.decode("", "") + actionListVo.actionId;
                            actionViewHolder.idText.setText(str2);
                            actionViewHolder.idText.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The highlighted row gets a new white GradientDrawable; the corner radius and
                    // stroke are added only while the context is still reachable, otherwise it
                    // stays a plain white rectangle.
                    if (this.selectedPosition == adapterPosition) {
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setColor(-1);
                        WeakReference weakReference = this.contextRef;
                        if (weakReference != null && weakReference.get() != null) {
                        gradientDrawable.setCornerRadius(this.contextRef.get().getResources().getDimension(R.dimen._15sdp));
                        gradientDrawable.setStroke((int) this.contextRef.get().getResources().getDimension(R.dimen._1sdp), this.strokeColor);
                        }
                        actionViewHolder.container.setBackground(gradientDrawable);
                    } else {
                        // Other rows go back to bg_card, which also clears a highlight from an
                        // earlier bind.
                        actionViewHolder.container.setBackgroundResource(R.drawable.bg_card);
                    }
                    // The listeners capture this bind's item and position, so after a reorder a
                    // row reports the position it had when it was last bound.
                    if (this.listener != null) {
                        actionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                WorkoutAdapter.this.listener.onItemClick(actionListVo, adapterPosition);
                            }
                        });
                        actionViewHolder.tapArea.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                WorkoutAdapter.this.listener.onDetailClick(actionListVo, adapterPosition);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * true applies the 12sdp left margin and false clears it; the params are changed in place, so
     * the new margin shows on the next layout pass.
     */
    private void setLeftMargin(View view, boolean z) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        if (z) {
            layoutParams.leftMargin = (int) view.getContext().getResources().getDimension(R.dimen._12sdp);
        } else {
            layoutParams.leftMargin = 0;
        }
    }

    @Override
    public int getItemCount() {
        ArrayList<ActionListVo> arrayList = this.dataList;
        if (arrayList == null) {
            return 0;
        }
        // Capped at four rows while collapsed; see isCollapsed.
        return isCollapsed() ? 4 : arrayList.size();
    }

    /**
     * The view type is the actionId, so rest rows (-100) and each exercise get their own holder
     * pools; a null list or null item falls back to the default type.
     */
    @Override
    public int getItemViewType(int i) {
        ActionListVo actionListVo;
        ArrayList<ActionListVo> arrayList = this.dataList;
        if (arrayList == null || (actionListVo = arrayList.get(i)) == null) {
            return super.getItemViewType(i);
        }
        return actionListVo.actionId;
    }

    @Override
    public long getItemId(int i) {
        // The position itself is the id, matching setHasStableIds in the constructor.
        return (long) i;
    }

    /**
     * Covers the animators of every holder created so far, including rows that are off screen or
     * recycled.
     */
    public void pauseAll() {
        if (this.players != null) {
            for (int i = 0; i < this.players.size(); i++) {
                FrameAnimator frameAnimator = this.players.get(i);
                if (frameAnimator != null) {
                    frameAnimator.pause(true);
                }
            }
        }
    }

    /**
     * Restarts each animator and calls pause(false), the same pair used when a row is bound with
     * frames.
     */
    public void resetAll() {
        if (this.players != null) {
            for (int i = 0; i < this.players.size(); i++) {
                FrameAnimator frameAnimator = this.players.get(i);
                if (frameAnimator != null) {
                    frameAnimator.restart();
                    frameAnimator.pause(false);
                }
            }
        }
    }

    /**
     * Destroys every animator and detaches every created row, then empties both lists; holders
     * created afterwards register again.
     */
    public void releaseAll() {
        if (this.players != null) {
            for (int i = 0; i < this.players.size(); i++) {
                FrameAnimator frameAnimator = this.players.get(i);
                if (frameAnimator != null) {
                    frameAnimator.destroy();
                }
            }
            this.players.clear();
        }
        if (this.viewHolders != null) {
            for (int i2 = 0; i2 < this.viewHolders.size(); i2++) {
                detachFromParent(this.viewHolders.get(i2).itemView);
            }
            this.viewHolders.clear();
        }
    }

    /**
     * Calls removeAllViews on the row's parent, so its sibling views are removed as well; an
     * exception is printed and skipped.
     */
    private void detachFromParent(View view) {
        if (view != null && view.getParent() != null) {
            try {
                ((ViewGroup) view.getParent()).removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only stores the position; the highlight changes when rows are next bound, since no notify is
     * sent here.
     */
    public void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    /**
     * z sets compact mode; z2 decides whether to rebind now, so a caller can make several changes
     * before one notify.
     */
    public void setCompact(boolean z, boolean z2) {
        this.compact = z;
        if (z2) {
            notifyDataSetChanged();
        }
    }

    /**
     * Drag moves reorder dataList only; this adapter sends no notify for them.
     */
    @Override
    public void onItemMove(int i, int i2) {
        moveItem(i, i2);
    }

    /**
     * Swipes are ignored.
     */
    @Override
    public void onItemSwiped(int i) {
    }

    /**
     * State changes are ignored.
     */
    @Override
    public void onItemStateChanged(int i, int i2, boolean z) {
    }

    /**
     * Any two rows may swap.
     */
    @Override
    public boolean canSwapWith(int i, int i2) {
        return true;
    }

    /**
     * Drops are refused outside edit mode; in edit mode the point (i2, i3) must lie inside the
     * row's icon view, as checked by ViewUtils.isInside.
     */
    @Override
    public boolean canDrop(RecyclerView.ViewHolder viewHolder, int i, int i2, int i3) {
        if (!this.editMode) {
            return false;
        }
        if (viewHolder instanceof ActionViewHolder) {
            return ViewUtils.isInside(((ActionViewHolder) viewHolder).iconView, i2, i3);
        }
        return false;
    }

    @Override
    public DragRange getRowState(RecyclerView.ViewHolder viewHolder, int i) {
        return null;
    }

    /**
     * Remove-then-insert keeps the order of the other items: moving 0 to 2 in [A,B,C,D] first
     * gives [B,C,D], then inserting at 2 gives [B,C,A,D]. Equal indices do nothing, and
     * out-of-range indices throw inside the try and are printed.
     */
    public void moveItem(int i, int i2) {
        if (i != i2) {
            try {
                this.dataList.add(i2, this.dataList.remove(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
