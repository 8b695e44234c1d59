/*
 * Builds a bottom alert dialog that asks the user to confirm an action. It inflates one layout,
 * sets fonts on the title, subtitle and both button labels, and attaches click handlers to three
 * views. Only the top button calls ConfirmListener, and it does so before dismissing. The close
 * button and the bottom button only dismiss. The content view is handed to the base dialog after
 * every handler is attached.
 */
package reminder.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.dialog.bottom.BaseBottomAlertDialog;

import app.workout2.FontManager;

/**
 * 自訂確認對話框。
 */
public class ConfirmActionDialog extends BaseBottomAlertDialog {
    /**
     * 构造函数
     * @param context 上下文
     * @param listener 监听确认动作
     */
    public ConfirmActionDialog(Context context, ConfirmListener listener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_del, null);

        // 设置关闭事件
        View closeBtn = view.findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //设置标题
        TextView timeTag = view.findViewById(R.id.tv_title);
        timeTag.setTypeface(FontManager.getInstance().getAssetFontK(context));

        //设置副标题
        TextView tvSubTitle = view.findViewById(R.id.tv_subtitle);
        tvSubTitle.setTypeface(FontManager.getInstance().getAssetFontJ(context));

        //设置确认按钮文字
        TextView btnTitle = view.findViewById(R.id.top_btn_txt);
        // Both button labels are upper-cased from string resources using the default locale of
        // toUpperCase.
        btnTitle.setText(context.getString(R.string.del_toast).toUpperCase());
        btnTitle.setTypeface(FontManager.getInstance().getAssetFontF(context));

        //设置取消按钮文字
        TextView sbTitle = view.findViewById(R.id.bottom_btn_txt);
        sbTitle.setText(context.getString(R.string.cancel_btn).toUpperCase());
        sbTitle.setTypeface(FontManager.getInstance().getAssetFontF(context));

        // 设置确认被点击事件
        View button = view.findViewById(R.id.top_btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor's listener must
                // be non-null for this tap. The callback runs before dismiss, while the dialog is
                // still showing.
                listener.onConfirm();
                dismiss();
            }
        });

        //设置取消被点击事件
        View sbButton = view.findViewById(R.id.bottom_btn);
        sbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 设置对话框内容视图
        setDialogView(view);
    }

    /**
     * Callback for the top button only; closing or cancelling gives the caller no notice.
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
