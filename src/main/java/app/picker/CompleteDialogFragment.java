/*
 * Shows a plan-complete dialog with the session's count, elapsed time and calories, plus a list of
 * the day's plan parts with their completion state. onCreateView sizes the dialog from the screen,
 * binds views and calls refresh. refresh reads dayIndex and fills the stats, then populateItems
 * builds the rows and the adapter. The row at ExerciseHelper.getZonePosition gets an animated
 * check, and when that animation ends onCheckAnimationEnd bounces the next button. Clicking next
 * posts a NEXT event and sets nextClicked, so onDismiss posts DISMISS only for other dismissals.
 */
package app.picker;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.cylalor.thirtydaylib.R;

import java.util.ArrayList;

import adapter.ListAdapter;
import adapter.ViewHolder;
import anim.SimpleAnimatorListener;
import event.ProPlanDialogEvent;
import app.training.Bounds;
import app.training.Counters;
import app.training.SessionStats;
import im.StringDecoder;
import app.thirtyday.ThirtyDayManager;
import app.workout2.AppLog;
import utils.EventLogger;
import app.workout2.ExerciseHelper;
import app.workout2.PlanManager;
import app.workout2.ScreenUtils;
import app.rates.WorkoutPlanUtils;

/**
 * 计划完成对话框，列出当天各部分的完成情况并播放勾选动画。
 */
public class CompleteDialogFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener{
    /**
     * Tag for every AppLog call in this class; show takes its own tag from the caller.
     */
    public static final String TAG = StringDecoder.decode("", "");
    private ArrayList<ListItem> items;
    private TextView tvCount;
    private TextView tvTime;
    private TextView tvCal;
    private TextView tvCalUnit;
    private ListView listView;
    /**
     * dialogWidth and dialogHeight are set in onCreateView before refresh runs; dialogHeight caps
     * the list height and dialogWidth is the off-screen start for the slide animation.
     */
    private int dialogWidth;
    private int dialogHeight;
    private ListAdapter<CompleteDialogFragment.ListItem> adapter;
    /**
     * Read from the arguments in refresh and used to index the list returned by loadDayCounts.
     */
    private int dayIndex;
    /**
     * Set just before dismiss on the next button so onDismiss skips the DISMISS event; onDismiss
     * resets it.
     */
    private boolean nextClicked;
    /**
     * rootLayout and bgResId are captured in convert for the animated row and read back inside its
     * animation listener.
     */
    private View rootLayout;
    private int bgResId;
    private LinearLayout btnNext;

    public CompleteDialogFragment() {
        items = new ArrayList<>();
    }


    /**
     * Any exception from dismissing is printed, not rethrown.
     */
    private void dismissWithLog() {
        try {
            dismiss();
            AppLog.logError(TAG, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindViews(View view) {
        tvCount = view.findViewById(R.id.tv_count);
        tvTime = view.findViewById(R.id.tv_time);
        tvCal = view.findViewById(R.id.tv_cal);
        tvCalUnit = view.findViewById(R.id.tv_cal_unit);

        listView = view.findViewById(R.id.list);
    }

    /**
     * 创建用 Bundle 来构建 Fragment 对象
     */
    public static CompleteDialogFragment newInstance(int dayIndex) {
        Bundle bundle = new Bundle();
        // 使用 bundle 来保存变量
        bundle.putInt(StringDecoder.decode("", ""), dayIndex);  // 传一个 int 值
        // 创建Fragment实例
        CompleteDialogFragment fragment = new CompleteDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Appends rows to the list created in the constructor, sizes the ListView and installs the
     * adapter; returns early if the fragment is detached.
     */
    private void populateItems() {
        if (!isAdded()) {
            return;
        }

        int type = ExerciseHelper.getExerciseType(getActivity());
        // 类型 0 为有氧，1 为身体部位
        if (type == 0 || type == 1 || type == PlanManager.getCurrentPlanType(getActivity())) {
            Bounds counts = null;
            ArrayList<Bounds> list = PlanManager.loadDayCounts(getActivity());
            // If the list is null or dayIndex is out of range, counts stays null and no rows are
            // added, so the list height ends up 0.
            if (list != null && dayIndex < list.size()) {
                counts = list.get(dayIndex);
            }

            if (counts != null) {
                ListItem item = new ListItem();
                // Rows are added in a fixed order (cardio, body, current part), each only when its
                // count is positive, so positions run from 0 to at most 2.
                if (counts.lower > 0) {
                    item = new ListItem();
                    item.label = getString(R.string.cardio);
                    item.type = 0;
                    items.add(item);
                }

                if (counts.upper > 0) {
                    item = new ListItem();
                    item.label = getString(R.string.thirtyday_subtitle_body);
                    item.type = 1;
                    items.add(item);
                }

                if (counts.step > 0) {
                    item = new ListItem();
                    item.label = PlanManager.getCurrentPartTitle(getActivity());
                    item.type = PlanManager.getCurrentPlanType(getActivity());
                    items.add(item);
                }
            }

            for (int i = 0; i < items.size(); i++) {
                CompleteDialogFragment.ListItem item = items.get(i);
                // A row is checked only when a plan exists for its type and its level is exactly
                // 100; a null plan leaves it unchecked.
                Counters wp = WorkoutPlanUtils.findPlanFor(getActivity(), item.type);
                if(wp!=null && wp.level==100){
                    item.checked = true;
                }else{
                    item.checked = false;
                }
            }

        } else {
            // The title comes from getPartTitle with 2 and the exercise type; this single row is
            // always shown as checked.
            ListItem item = new ListItem();
            item.label = PlanManager.getPartTitle(getActivity(), 2, type);
            item.type = type;
            item.checked = true;
            items.add(item);
        }

        // The list may take up to 1.6/2.6 of dialogHeight and shrinks to fit the rows. For
        // example, dialogHeight 1152 gives 708; with 60dp rows at 180px, 3 rows need 540, so 540
        // is used.
        int height = (int) (dialogHeight * 1.6f / 2.6f);
        int itemHeight = ScreenUtils.dpToPx(getActivity(), 60.0f);
        int h = itemHeight*items.size();
        if(h <= height){
            height = h;
        }

        // The new height is written into the ListView's existing layout params object.
        ViewGroup.LayoutParams lp =  listView.getLayoutParams();
        lp.height = height;
        adapter = new ListAdapter<CompleteDialogFragment.ListItem>(getActivity(), items, R.layout.item_dialog_complete) {

            @Override
            public void convert(ViewHolder holder, ListItem item, int position) {
                if (!isAdded()) {
                    return;
                }

                // The row at this position gets the animated check; every other checked row is
                // drawn as checked straight away.
                int exerciserType = ExerciseHelper.getZonePosition(getActivity());
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                ImageView ivIcon = (ImageView) holder.getView(R.id.iv_check);
                View view = holder.getView(R.id.view_bg);
                View view2 = holder.getView(R.id.view_divider);

                tvName.setText(item.label);
                int iconId = R.drawable.ic_plan_complete_uncheck;

                // The checked background shape follows the row's position: top for the first,
                // bottom for the last, center otherwise. A single row counts as first and gets the
                // top shape.
                if (item.checked && position != exerciserType) {
                    iconId = R.drawable.ic_plan_complete_check;
                    if (position == 0) {
                        view.setBackgroundResource(R.drawable.bg_complete_dialog_checked_top);
                    } else if (position == items.size() - 1) {
                        view.setBackgroundResource(R.drawable.bg_complete_dialog_checked_bottom);
                    } else {
                        view.setBackgroundResource(R.drawable.bg_complete_dialog_checked_center);
                    }
                } else {
                    // Unchecked rows, and the row waiting to animate, get a transparent background
                    // at every position.
                    if (position == 0) {
                        view.setBackgroundResource(R.drawable.bg_tran);
                    } else if (position == items.size() - 1) {
                        view.setBackgroundResource(R.drawable.bg_tran);
                    } else {
                        view.setBackgroundResource(R.drawable.bg_tran);
                    }
                }
                ivIcon.setImageResource(iconId);

                // The animated row starts with the unchecked icon and a transparent background.
                // Its background then slides in from -dialogWidth over 200ms after a 200ms delay.
                if (item.checked && position == exerciserType) {
                    rootLayout = holder.getView(R.id.ly_root);

                    if (position == 0) {
                        bgResId = R.drawable.bg_complete_dialog_checked_top;
                    } else if (position == items.size() - 1) {
                        bgResId = R.drawable.bg_complete_dialog_checked_bottom;
                    } else {
                        bgResId = R.drawable.bg_complete_dialog_checked_center;
                    }

                    View checkBg = rootLayout.findViewById(R.id.view_bg);
                    checkBg.setX(-dialogWidth);
                    checkBg.setBackgroundResource(bgResId);
                    checkBg.animate().translationX(0).setDuration(200).setStartDelay(200).setListener(new SimpleAnimatorListener() {
                        @Override
                        public void onEnd() {
                            // The callback fires at least 400ms after binding, so the fragment may
                            // have been detached by then.
                            if (!isAdded()) {
                                return;
                            }

                            // The check icon is hidden, set to 1.5x scale and zero alpha, swapped
                            // to the check image, then shrunk to 1x and faded in over 300ms.
                            ImageView ivCheck = (ImageView) rootLayout.findViewById(R.id.iv_check);
                            ivCheck.setVisibility(View.GONE);
                            ivCheck.setScaleX(1.5f);
                            ivCheck.setScaleY(1.5f);
                            ivCheck.setAlpha(0f);
                            ivCheck.setImageResource(R.drawable.ic_plan_complete_check);
                            ivCheck.setVisibility(View.VISIBLE);
                            ivCheck.animate().scaleX(1).scaleY(1).alpha(1f).setDuration(300).setListener(new SimpleAnimatorListener() {
                                @Override
                                public void onEnd() {
                                    onCheckAnimationEnd();
                                }
                            }).start();
                        }
                    }).start();
                }

                // The divider is hidden on the last row and above a checked row, so adjacent
                // checked backgrounds join; it shows only before an unchecked row.
                if (position == items.size() - 1) {
                    view2.setVisibility(View.GONE);
                } else {
                    int index = position + 1;
                    if ((index <= items.size() - 1) && items.get(index) != null) {
                        ListItem nexItem = items.get(index);
                        if (nexItem.checked) {
                            view2.setVisibility(View.GONE);
                        } else {
                            view2.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        };
        listView.setAdapter(adapter);
    }

    /**
     * After the check animation, the next button scales to 1.1 over 200ms and then springs back to
     * its normal size.
     */
    private void onCheckAnimationEnd() {
        if (!isAdded()) {
            return;
        }

        btnNext.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200).setListener(new SimpleAnimatorListener() {
            @Override
            public void onEnd() {
                // A new SpringSystem is created on each call. Tension 100 with friction 3 lets the
                // value overshoot 1 and oscillate before settling.
                com.facebook.rebound.Spring mSpring = com.facebook.rebound.SpringSystem.create().createSpring();
                mSpring.setSpringConfig(com.facebook.rebound.SpringConfig.fromOrigamiTensionAndFriction(100,3));
                mSpring.addListener(new com.facebook.rebound.SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(com.facebook.rebound.Spring spring) {
                        float val = (float) spring.getCurrentValue();
                        // Maps spring value 0 to 1.1x and 1 to 1.0x; an overshoot to 1.2 gives
                        // 0.98, so the button wobbles around its normal size.
                        float scale = 1.1f - 0.1f * val;
                        btnNext.setScaleX(scale);
                        btnNext.setScaleY(scale);
                    }
                });
                mSpring.setEndValue(1);
            }
        }).start();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Skips the call when there is no manager or the dialog is already showing, so repeated
        // calls do not stack dialogs.
        if (fragmentManager == null || (getDialog()!=null && getDialog().isShowing())) {
            return;
        }

        // Any exception from super.show, such as committing after state is saved, is printed
        // instead of crashing.
        try {
            super.show(fragmentManager, tag);
            AppLog.logError(TAG, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Needs bindViews and the dialog size to be set first, since it writes to the text views and
     * ListView; returns early when detached.
     */
    public void refresh() {
        if (!isAdded()) {
            return;
        }

        // 接收该类传过来的值
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read with the same decoded key that newInstance writes.
            int i = bundle.getInt(StringDecoder.decode("", ""));
            dayIndex = i;
        }

        SessionStats config = ThirtyDayManager.getInstance(getActivity()).getConfig();
        // When there is no config, the stat fields keep their layout defaults but the list is
        // still built.
        if (config != null) {
            long time = config.getElapsedTime();
            int actions = config.getLaps();
            double calories = config.getDistance(getActivity());

            tvCount.setText(actions + "");
            tvTime.setText(ExerciseHelper.formatElapsedTime(time));
            // The calories double is shown exactly as Java prints it, e.g. 12.5, with no rounding.
            tvCal.setText(calories + "");
            tvCalUnit.setText(ExerciseHelper.getCaloriesLabel(getActivity(), (float) calories));
        }

        populateItems();
    }

    @Override
    public void onClick(View v) {
        if (!isAdded()) {
            return;
        }
        int id = v.getId();
        // The close button logs an event and dismisses; the next button posts NEXT and marks the
        // click so onDismiss stays quiet.
        if (id == R.id.iv_close) {
            EventLogger.logEventWithLabel(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
            dismissWithLog();
        } else if (id == R.id.btn_next) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ProPlanDialogEvent(ProPlanDialogEvent.Type.NEXT));
            nextClicked = true;
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = this.getResources().getDisplayMetrics().heightPixels;

        // For example, 1080x1920 gives 945x1152 and 480x800 gives 432x720, because widths of 480px
        // or less use 9/10 and 90%.
        dialogWidth = screenWidth * 7 / 8;
        dialogHeight = screenHeight * 60 / 100;
        if (screenWidth <= 480) {
            dialogWidth = screenWidth * 9 / 10;
            dialogHeight = screenHeight * 90 / 100;
        }

        int layoutId = R.layout.dialog_pro_plan_complete;
        View contentView = LayoutInflater.from(getActivity()).inflate(layoutId, container);

        RelativeLayout relativeLayoutLy = contentView.findViewById(R.id.ly_root);
        ImageView ivTop = contentView.findViewById(R.id.iv_bg);
        contentView.findViewById(R.id.iv_close).setOnClickListener(this);

        btnNext = contentView.findViewById(R.id.btn_next);
        btnNext.setOnClickListener(this);

        try {
            // 防爆处理
            ivTop.setImageResource(R.drawable.bg_pro_complete);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The width is set before refresh; the height is then fixed at 400dp, whatever
        // dialogHeight is.
        relativeLayoutLy.getLayoutParams().width = dialogWidth;

        bindViews(contentView);
        refresh();

        relativeLayoutLy.getLayoutParams().height = ScreenUtils.dpToPx(getActivity(), 400.0f);

        // The window background is made transparent. requestFeature must run before the window's
        // content is set, which is why it is called here.
        getDialog().getWindow().setBackgroundDrawableResource(R.color.no_color);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return contentView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Removes the scale animation listener so its end callback cannot start the spring after
        // dismissal.
        if (btnNext != null) {
            btnNext.animate().setListener(null);
            btnNext.clearAnimation();
        }

        // Resetting the flag means a later dismissal of the same instance reports DISMISS again.
        if (!nextClicked) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ProPlanDialogEvent(ProPlanDialogEvent.Type.DISMISS));
        } else {
            nextClicked = false;
        }
        super.onDismiss(dialog);
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            // Does nothing unless the dialog is showing; any exception is printed.
            if(getDialog()!=null && getDialog().isShowing()){
                super.dismissAllowingStateLoss();
                AppLog.logError(TAG, StringDecoder.decode("", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One list row: label is its text, type is the plan type passed to findPlanFor, and checked
     * picks its icon and background.
     */
    class ListItem {
        public String label;
        public int type;
        public boolean checked;
    }

}
