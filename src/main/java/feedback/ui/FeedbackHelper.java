package feedback.ui;

import android.content.Context;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.alpha.activity.FeedbackActivity;

import feedbackform.FeedbackCallback;

import com.bumptech.glide.Glide;
import com.zaldadex.alpha.feedbacklib.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.StringCompanionObject;

import model.FinishType;
import model.SubmitButtonState;

import org.json.JSONArray;

import submit.FeedbackSubmitter;

import kotlin.text.StringsKt;

/**
 * Extend this class to override methods that configure the feedback page:
 * dialog and page theme, input lengths, hints, image loading and submitting.
 */
public class FeedbackHelper {

    /**
     * The default ignores finishType and always closes the page. Override this to act differently
     * for each finish type.
     */
    public void onFinish(FeedbackActivity feedbackActivity, FinishType finishType) {
        feedbackActivity.finish();
    }

    /**
     * 返回下面详情界面的样式和颜色
     * @param isDarkMode 设置深色主题为 true  浅色主题为 false
     * @return 返回 R.style.fb_BottomDialogDark 或 R.style.fb_BottomDialogLight
     */
    public int getDialogStyle( Context context, boolean isDarkMode) {
        return isDarkMode ? R.style.fb_BottomDialogDark : R.style.fb_BottomDialogLight;
    }

    /**
     * 返回 FeedbackActivity Theme
     */
    public int getThemeStyle(Context context,boolean isDarkMode){
        return isDarkMode ?R.style.fb_DarkTheme : R.style.fb_LightTheme;
    }

    /**
     * How many photos can be attached.
     */
    public int getPhotoConfig(Context context) {
        return 6;
    }

    public boolean isImageUploadEnabled( Context context){
        return true;
    }

    public boolean isContactEnabled(Context context){
        return true;
    }

    /**
     * 最小字数
     */
    public int getMinLength(Context context) {
        return 6;
    }

    /**
     * 获取输入框 提示句子
     */
    public String getMoreInfoHint(Context context) {
        StringCompanionObject defaults = StringCompanionObject.INSTANCE;
        String string = context.getString(R.string.fb_please_tell_more);
        // The minimum length is passed to the hint as text. With the default of 6, the argument is
        // "6".
        String format = String
                .format(string, Arrays.copyOf(new Object[]{"" + getMinLength(context)}, 1));
        return format;
    }

    public String getProblemHint(Context context){
        return context.getString(R.string.fb_tell_us_your_problem);
    }

    /**
     * 最大字数
     */
    public int getMaxLength(Context context) {
        return 6;
    }


    /**
     * 提交 Button 的状态
     */
    public SubmitButtonState submitButtonState(Context context,ArrayList<ReasonType> reasonList,
                                               List<? extends Uri> uriList, EditText inputEditText) {
        boolean uriIsNotEmpty = uriList.isEmpty() ? false : true;
        // non-short-circuit: the trimmed length check always runs
        boolean checkListIsNoneChecked =   uriIsNotEmpty | StringsKt.trim(inputEditText.getText()).length() >= getMinLength(context);
        // Selected reasons have no effect here. The button is clickable only when an image is
        // attached or the input passes the length check.
        return checkListIsNoneChecked ? SubmitButtonState.VISIBLE :SubmitButtonState.VISIBLE_NOCLICK;
    }

    /**
     * 提交反馈
     *
     * @param feedbackActivity      FeedbackActivity
     * @param reasonList            反馈选项，勾选的记为 1，未勾选的记为 0
     * @param uriList               图片 Uri 集合
     * @param inputEditText         输入框
     * @param feedbackListener      反馈回调
     * @param feedbackEndListener   反馈结束回调
     */
    public void submitFeedback(
            FeedbackActivity feedbackActivity,
            ArrayList<ReasonType> reasonList,
            ArrayList<Uri> uriList,
            EditText inputEditText,
            FeedbackCallback feedbackListener,
            Function0<Unit> feedbackEndListener
    ) {

        // There is one entry per reason, in list order. For example, three reasons with only the
        // second selected give "[0,1,0]", and an empty list gives "[]".
        JSONArray jsonArray = new JSONArray();
        for (ReasonType reason : reasonList) {
            jsonArray.put(reason.isSelected() ? 1 : 0);
        }

        // The text is sent exactly as typed, without the transformation used for the button-state
        // check.
        FeedbackSubmitter.Companion.submit(
                feedbackActivity,
                inputEditText.getText().toString(),
                jsonArray.toString(),
                feedbackListener,
                uriList,
                feedbackEndListener
        );

    }

    /**
     * 加载图片
     * @param context
     * @param uri  图片的路径
     * @param errorId 加载失败的图片（此处固定显示 fb_ic_feedback_adderror）
     * @param imageView ImageView
     */
    public void loadThumbnail(Context context,
                              Uri uri, int errorId,
                              ImageView imageView){
        Glide.with(context).load(uri)
                .error(R.drawable.fb_ic_feedback_adderror)
                .into(imageView);
    }
}
