/*
 * Shows a bottom dialog with one of two drawables and three text views, and reports the outcome
 * through ChoiceListener. The constructor stores its arguments before calling setupViews, because
 * setupViews reads useAltImage and context. setupViews inflates the binding, sets fonts, loads the
 * chosen image with Glide and hands the root view to the base dialog. Every close path goes
 * through the overridden dismiss, so onDismiss fires for each one, including right after
 * onConfirm.
 */
package reminder.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.dialog.bottom.BaseBottomAlertDialog;

import app.ui.binding.TwoImageTextBinding;

import app.workout2.FontManager;

/**
 * 圖片切換選擇器。
 */
public final class ImageChoiceDialog extends BaseBottomAlertDialog {
    private final Context context;
    private final boolean useAltImage;
    private ChoiceListener listener;

    /**
     * 构造函数
     * @param context 上下文
     * @param useAltImage 选择显示哪张图片
     * @param listener 监听
     */
    public ImageChoiceDialog(Context context,boolean useAltImage,ChoiceListener listener) {
        super(context);
        this.context=context;
        this.useAltImage = useAltImage;
        this.listener = listener;
        setupViews();
    }

    /**
     * 初始化。
     */
    private void setupViews() {
        // 设置布局
        binding = TwoImageTextBinding.inflate(LayoutInflater.from(getContext()));

        // 设置标题字体
        binding.thirdText.setTypeface(FontManager.getInstance().getAssetFontF(getContext()));

        // 设置文本字体
        binding.secondText.setTypeface(FontManager.getInstance().getAssetFontF(getContext()));

        // 设置按钮字体
        binding.firstText.setTypeface(FontManager.getInstance().getAssetFontF(binding.firstText.getContext()));
        // A second listener is set on this same view below and replaces this one, so a tap on
        // firstText ends up running onConfirmClick.
        binding.firstText.setOnClickListener(view -> onCancelClick(this, view));

        // 设置圖片
        Glide.with(this.context.getApplicationContext()).load(Integer.valueOf(useAltImage ? R.drawable.image_use_1 : R.drawable.image_use_2)).into(binding.secondImage);
        binding.firstImage.setOnClickListener(view -> onBackClick(this, view));

        // 设置确认
        binding.firstText.setOnClickListener(view -> onConfirmClick(this, view));

        setDialogView(binding.getRoot());
    }

    private static final void onCancelClick(ImageChoiceDialog dialog, View view) {
        dialog.dismiss();
    }


    private static final void onBackClick(ImageChoiceDialog dialog, View view) {
        dialog.dismiss();
    }


    /**
     * A null listener is skipped here. With a listener set, the order is onConfirm, then dismiss,
     * which then calls onDismiss.
     */
    private static final void onConfirmClick(ImageChoiceDialog dialog, View view) {
        ChoiceListener choiceListener = dialog.listener;
        if (choiceListener != null) {
            choiceListener.onConfirm();
        }
        dialog.dismiss();
    }


    /**
     * The base dismiss runs first and onDismiss follows. This applies to the first image, the
     * confirm path and any other call to dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        ChoiceListener choiceListener = this.listener;
        if (choiceListener != null) {
            choiceListener.onDismiss();
        }
    }

    /**
     * Assigned in setupViews and null until the constructor reaches that call.
     */
    private TwoImageTextBinding binding;

    /**
     * 圖片選擇監聽器。
     */
    public interface ChoiceListener {
        /**
         * 被選中。
         */
        void onConfirm();

        /**
         * 被關閉。
         */
        void onDismiss();
    }
}
