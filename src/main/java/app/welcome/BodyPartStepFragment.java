/*
 * Runs the setup step where the user picks one body part to train, drawing a gender-specific
 * figure with up to five selectable rows and an indicator line from each row to the figure.
 * setupViews binds the views, wires each row to toggle the shared selectedPart code, and adds a
 * one-shot layout listener that sizes the figure and places rows and lines from its measured
 * height. applySelection redraws every row from selectedPart and is called after each click and on
 * first display. submit saves a selectable code through PlanManager, and validate checks the value
 * already stored in UserPrefs.
 */
package app.welcome;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.activity.ProSetupBaseActivity;

import app.setup.SetupStep;
import app.picker.TickMarkView;
import app.rates.AppConfig;
import app.workout2.FontCache;
import app.workout2.MaleImageUtil;
import app.workout2.PlanManager;
import app.workout2.ScreenUtils;
import app.workout2.UserPrefs;
import app.locale.LocaleManager;
import app.init.SetupInitializer;
import app.prepare.SetupPreparer;
import im.StringDecoder;
import events.SetupEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * 身体部位选择
 */
public class BodyPartStepFragment extends SetupStep implements View.OnClickListener {
    public static final String TAG = StringDecoder.decode("", "");
    /**
     * Containers for the indicator lines, one per row; applySelection refills each with a
     * TickMarkView and the layout listener positions them against the figure.
     */
    private LinearLayout rootLine1;
    private LinearLayout rootLine2;
    private LinearLayout rootLine3;
    private LinearLayout rootLine4;
    private LinearLayout rootLine5;
    /**
     * Stacked figure layers: the background, the whole figure, and four body-part overlays of
     * which applySelection shows at most one.
     */
    private ImageView bgImage;
    private ImageView genderImage;
    private ImageView armImage;
    private ImageView absImage;
    private ImageView legImage;
    private ImageView otherImage;
    private View part1Layout;
    private ImageView part1Image;
    private TextView part1Label;
    /**
     * Selected part code, or -1 for none. Row 1 gives 10 and row 5 gives 6 for both genders, while
     * rows 2 to 4 give 8, 7 and 9 for male and 4, 3 and 5 for female.
     */
    public int selectedPart = -1;
    private boolean isMale;
    /**
     * Set when the selection came from a saved instance bundle, so setupViews keeps it instead of
     * reading the stored preference.
     */
    private boolean pendingRestore;

    private View part2Layout;
    private ImageView part2Image;
    private TextView part2Label;
    private View part3Layout;
    private ImageView part3Image;
    private TextView part3Label;
    private View part4Layout;
    private ImageView part4Image;
    private TextView part4Label;
    private View part5Layout;
    private ImageView part5Image;
    private TextView part5Label;

    /**
     * Accepts exactly the codes 3 to 10, so -1 (nothing picked) and any other value fail both
     * submit and validate.
     */
    private boolean isSelectableStep(int value) {
        return value == 4 || value == 3   || value == 5
                || value == 6
                || value == 8
                || value == 7
                || value == 9
                || value == 10;
    }

    @Override
    public void setupViews() {
        // Read once here; every later choice of images, labels, visible rows, codes and line
        // margins in this class branches on this value.
        isMale = MaleImageUtil.isMaleImageReady(getContext());
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        if (LocaleManager.INSTANCE.getLocale().getLanguage().equalsIgnoreCase(StringDecoder.decode("", "")) || LocaleManager.INSTANCE.getLocale().getLanguage().equalsIgnoreCase(StringDecoder.decode("", ""))) {
            // For two locale languages the title is forced onto a single line.
            tvTitle.setMaxLines(1);
        }
        tvTitle.setTypeface(FontCache.getInstance().getAssetFont(getContext()));
        bgImage = (ImageView) findView(R.id.iv_view8_bg);
        genderImage = (ImageView) findView(R.id.iv_view8_gender);
        armImage = (ImageView) findView(R.id.iv_view8_arm);
        absImage = (ImageView) findView(R.id.iv_view8_abs);
        legImage = (ImageView) findView(R.id.iv_view8_leg);
        otherImage = (ImageView) findView(R.id.iv_view8_other);
        //部位1
        part1Layout = findView(R.id.ll_view8_part1);
        // Clicking the row that is already selected clears the choice to -1; clicking any other
        // row replaces the previous code, so at most one part is selected at a time.
        part1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPart == 10) {
                    selectedPart = -1;
                }
                else {
                    selectedPart = 10;
                }
                applySelection(true);
            }
        });
        part1Image = (ImageView) findView(R.id.iv_view8_part1);
        part1Label = (TextView) findView(R.id.tv_view8_part1);
        part1Label.setTypeface(FontCache.getInstance().getAssetFont(getContext()));
        rootLine1 = (LinearLayout) findView(R.id.ll_root_line1);
        //部位2
        part2Layout = findView(R.id.ll_view8_part2);
        part2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows 2 to 4 store different codes per gender, so the same row maps to two codes
                // that applySelection treats alike (here 8 or 4 both highlight row 2).
                if (isMaleSelected()) {
                    if (selectedPart == 8) {
                        selectedPart = -1;
                    }
                    else {
                        selectedPart = 8;
                    }
                }
                else {
                    if (selectedPart == 4) {
                        selectedPart = -1;
                    }
                    else {
                        selectedPart = 4;
                    }
                }
                applySelection(true);
            }
        });
        part2Image = (ImageView) findView(R.id.iv_view8_part2);
        part2Label = (TextView) findView(R.id.tv_view8_part2);
        part2Label.setTypeface(FontCache.getInstance().getAssetFont(getContext()));
        rootLine2 = (LinearLayout) findView(R.id.ll_root_line2);
        //部位3
        part3Layout = findView(R.id.ll_view8_part3);
        part3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMaleSelected()) {
                    if (selectedPart == 7) {
                        selectedPart = -1;
                    }
                    else {
                        selectedPart = 7;
                    }
                }
                else {
                    if (selectedPart == 3) {
                        selectedPart = -1;
                    }
                    else {
                        selectedPart = 3;
                    }
                }
                applySelection(true);
            }
        });
        part3Image = (ImageView) findView(R.id.iv_view8_part3);
        part3Label = (TextView) findView(R.id.tv_view8_part3);
        part3Label.setTypeface(FontCache.getInstance().getAssetFont(getContext()));
        rootLine3 = (LinearLayout) findView(R.id.ll_root_line3);
        //部位4
        part4Layout = findView(R.id.ll_view8_part4);
        part4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMaleSelected()) {
                    if (selectedPart == 9) {
                        selectedPart = -1;
                    }
                    else {
                        selectedPart = 9;
                    }
                }
                else {
                    if (selectedPart == 5) {
                        selectedPart = -1;
                    }
                    else {
                        selectedPart = 5;
                    }
                }
                applySelection(true);
            }
        });
        part4Image = (ImageView) findView(R.id.iv_view8_part4);
        part4Label = (TextView) findView(R.id.tv_view8_part4);
        part4Label.setTypeface(FontCache.getInstance().getAssetFont(getContext()));
        rootLine4 = (LinearLayout) findView(R.id.ll_root_line4);
        //部位5
        part5Layout = findView(R.id.ll_view8_part5);
        part5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPart == 6) {
                    selectedPart = -1;
                }
                else {
                    selectedPart = 6;
                }
                applySelection(true);
            }
        });
        part5Image = (ImageView) findView(R.id.iv_view8_part5);
        part5Label = (TextView) findView(R.id.tv_view8_part5);
        part5Label.setTypeface(FontCache.getInstance().getAssetFont(getContext()));
        rootLine5 = (LinearLayout) findView(R.id.ll_root_line5);

        // Glide.with(this) ties these loads to the fragment's lifecycle, so they stop when the
        // fragment is destroyed.
        Glide.with(this).load(R.drawable.ic_welcome_gender).into(bgImage);

        if (isMale) {
            Glide.with(this).load(R.drawable.ic_welcome_male).into(genderImage);
            Glide.with(this).load(R.drawable.ic_welcome_part_arm_male).into(armImage);
            Glide.with(this).load(R.drawable.ic_welcome_part_abs_male).into(absImage);
            Glide.with(this).load(R.drawable.ic_welcome_part_leg_male).into(legImage);
            Glide.with(this).load(R.drawable.ic_welcome_part_other_male).into(otherImage);
        } else {
            Glide.with(this).load(R.drawable.ic_welcome_female).into(genderImage);
            Glide.with(this).load(R.drawable.ic_welcome_part_arm_female).into(armImage);
            Glide.with(this).load(R.drawable.ic_welcome_part_abs_female).into(absImage);
            Glide.with(this).load(R.drawable.ic_welcome_part_leg_female).into(legImage);
            Glide.with(this).load(R.drawable.ic_welcome_part_other_female).into(otherImage);
        }

        // Sizing needs the figure's real measured height, which exists only after layout, so the
        // work runs in a global layout listener rather than directly in setupViews.
        genderImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int h = getGenderImage().getMeasuredHeight();
                float rp = 2.39f;//整体图片长宽比例
                // The figure keeps a 2.39 height-to-width ratio: for h = 1000 px, w = (int)(1000 /
                // 2.39) = 418 px.
                int w = (int) (h / rp);
                // Centres the figure and the 188dp row column together: base is half the screen
                // width left over after both, and it becomes the figure's end margin and the base
                // offset of every line.
                final int base = (ScreenUtils.getScreenWidth(getActivity()) - w - getResources().getDimensionPixelSize(R.dimen.dp_188)) / 2;//计算距离屏幕边缘的距离
                //大图缩放
                RelativeLayout.LayoutParams lpChild = (RelativeLayout.LayoutParams) getGenderImage().getLayoutParams();
                lpChild.height = h;
                lpChild.width = w;
                lpChild.setMarginEnd(base);
                getGenderImage().setLayoutParams(lpChild);
                // The lines are only moved once the height is known; with h = 0 every fractional
                // margin would collapse to base alone.
                if (h != 0) {
                    RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) getRootLine1().getLayoutParams();
                    RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) getRootLine2().getLayoutParams();
                    RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) getRootLine3().getLayoutParams();
                    RelativeLayout.LayoutParams lp4 = (RelativeLayout.LayoutParams) getRootLine4().getLayoutParams();
                    RelativeLayout.LayoutParams lp5 = (RelativeLayout.LayoutParams) getRootLine5().getLayoutParams();

                    if (isMaleSelected()) {
                        lp1.setMargins(0, 0,  (int) (0.72f * w) + base, (int) (0.76f * h));
                        lp2.setMargins(0, (int) (0.27f * h),  (int) (0.81f * w) + base, 0);
                        lp3.setMargins(0, (int) (0.39f * h),  (int) (0.7f * w) + base, 0);
                        lp4.setMargins(0, (int) (0.57f * h),  (int) (0.75f * w) + base, 0);
                    }
                    else {
                        lp2.setMargins(0, (int) (0.25f * h), (int) (0.78f * w) + base, 0);
                        lp3.setMargins(0, (int) (0.37f * h), (int) (0.48f * w) + base, 0);
                        lp4.setMargins(0, (int) (0.44f * h), (int) (0.62f * w) + base, 0);
                        lp5.setMargins(0, (int) (0.56f * h), (int) (0.71f * w) + base, 0);
                    }
                    //小图指示线位置
                    getRootLine1().setLayoutParams(lp1);
                    getRootLine2().setLayoutParams(lp2);
                    getRootLine3().setLayoutParams(lp3);
                    getRootLine4().setLayoutParams(lp4);
                    getRootLine5().setLayoutParams(lp5);
                }

                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) getPart1Layout().getLayoutParams();
                RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) getPart2Layout().getLayoutParams();
                RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) getPart3Layout().getLayoutParams();
                RelativeLayout.LayoutParams lp4 = (RelativeLayout.LayoutParams) getPart4Layout().getLayoutParams();
                RelativeLayout.LayoutParams lp5 = (RelativeLayout.LayoutParams) getPart5Layout().getLayoutParams();

                int space = 0;
                // On screens 720 px wide or less the five rows are forced to 40dp high. The gap is
                // the figure height minus five row heights, split into eighths: if 40dp were 80 px
                // and h = 1000, space = (1000 - 400) / 8 = 75 px.
                if (ScreenUtils.getScreenWidth(getContext()) <= 720) {
                    space = (h - (getResources().getDimensionPixelSize(R.dimen.dp_40) * 5)) / 8;
                    lp1.height = getResources().getDimensionPixelSize(R.dimen.dp_40);
                    lp2.height = getResources().getDimensionPixelSize(R.dimen.dp_40);
                    lp3.height = getResources().getDimensionPixelSize(R.dimen.dp_40);
                    lp4.height = getResources().getDimensionPixelSize(R.dimen.dp_40);
                    lp5.height = getResources().getDimensionPixelSize(R.dimen.dp_40);
                }
                else {
                    space = (h - (getResources().getDimensionPixelSize(R.dimen.dp_48) * 5)) / 8;
                }
                // Rows 1 and 2 get the gap below them and rows 4 and 5 above them, while row 3
                // gets none, spreading the column outward from its middle row.
                lp1.setMargins(0, 0, 0, space);
                lp2.setMargins(0, 0, 0, space);
                lp4.setMargins(0, space, 0, 0);
                lp5.setMargins(0, space, 0, 0);
                //选项缩放
                getPart1Layout().setLayoutParams(lp1);
                getPart2Layout().setLayoutParams(lp2);
                getPart3Layout().setLayoutParams(lp3);
                getPart4Layout().setLayoutParams(lp4);
                getPart5Layout().setLayoutParams(lp5);

                // Removing the listener makes this run once; without it the setLayoutParams calls
                // above would trigger layout again and re-run the sizing.
                getGenderImage().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Labels differ by gender: female row 4 reads ass and row 5 leg, while male row 1 reads
        // chest and row 4 leg. Rows 1 (female) and 5 (male) get labels but are hidden by
        // applySelection.
        if (!isMale) {
            part1Label.setText(R.string.thirtyday_subtitle_body);
            part4Label.setText(R.string.ass);
            part5Label.setText(R.string.leg);
            armImage.setImageResource(R.drawable.ic_welcome_part_arm_female);
            absImage.setImageResource(R.drawable.ic_welcome_part_abs_female);
            legImage.setImageResource(R.drawable.ic_welcome_part_leg_female);
            otherImage.setImageResource(R.drawable.ic_welcome_part_other_female);
        }
        else {
            part1Label.setText(R.string.chest);
            part4Label.setText(R.string.leg);
            part5Label.setText(R.string.thirtyday_subtitle_body);

            armImage.setImageResource(R.drawable.ic_welcome_part_arm_male);
            absImage.setImageResource(R.drawable.ic_welcome_part_abs_male);
            legImage.setImageResource(R.drawable.ic_welcome_part_leg_male);
            otherImage.setImageResource(R.drawable.ic_welcome_part_other_male);
        }

        // On a fresh start the selection comes from the stored preference, with the key chosen by
        // gender and -1 if none is stored, and the Next button is left alone. After a restore the
        // bundle value is kept, the flag is consumed, and Next is enabled or disabled to match.
        if (!pendingRestore) {
            if (isMale) {
                selectedPart = UserPrefs.getIntValue(getActivity(), StringDecoder.decode("", ""), -1);
            }
            else {
                selectedPart = UserPrefs.getIntValue(getActivity(), StringDecoder.decode("", ""), -1);
            }
            applySelection(false);
        }
        else {
            pendingRestore = false;
            applySelection(true);
        }

        // Runs on every setupViews call, after views and selection are in place.
        FragmentActivity activity = getActivity();
        SetupInitializer.init(activity);
        SetupPreparer.prepare(activity);
    }

    /**
     * Redraws the whole step from selectedPart and isMale alone, so it can be called at any time.
     * updateNextButton is false only for the first load from stored preferences.
     */
    private void applySelection(boolean updateNextButton) {
        //全部部位重置
        part1Layout.setBackgroundResource(R.drawable.shape_bg_welcome_bmi);
        part1Image.setImageResource(R.drawable.shape_round_welcome_part);
        part2Layout.setBackgroundResource(R.drawable.shape_bg_welcome_bmi);
        part2Image.setImageResource(R.drawable.shape_round_welcome_part);
        part3Layout.setBackgroundResource(R.drawable.shape_bg_welcome_bmi);
        part3Image.setImageResource(R.drawable.shape_round_welcome_part);
        part4Layout.setBackgroundResource(R.drawable.shape_bg_welcome_bmi);
        part4Image.setImageResource(R.drawable.shape_round_welcome_part);
        part5Layout.setBackgroundResource(R.drawable.shape_bg_welcome_bmi);
        part5Image.setImageResource(R.drawable.shape_round_welcome_part);
        rootLine1.removeAllViews();
        if (isMale) {
            part1Layout.setVisibility(View.VISIBLE);
            rootLine1.setVisibility(View.VISIBLE);
            rootLine1.addView(new TickMarkView(getContext(), false, false));
        }
        else {
            part1Layout.setVisibility(View.GONE);
            rootLine1.setVisibility(View.INVISIBLE);
        }
        rootLine2.removeAllViews();
        rootLine2.addView(new TickMarkView(getContext(), false));
        rootLine3.removeAllViews();
        rootLine3.addView(new TickMarkView(getContext(), false));
        rootLine4.removeAllViews();
        rootLine4.addView(new TickMarkView(getContext(), false));
        rootLine5.removeAllViews();
        if (isMale) {
            part5Layout.setVisibility(View.GONE);
            rootLine5.setVisibility(View.INVISIBLE);
        }
        else {
            part5Layout.setVisibility(View.VISIBLE);
            rootLine5.setVisibility(View.VISIBLE);
            rootLine5.addView(new TickMarkView(getContext(), false));
        }

        // All four overlays are hidden first; the chain below shows at most one, and a code
        // matching no branch leaves the figure plain.
        armImage.setVisibility(View.GONE);
        absImage.setVisibility(View.GONE);
        legImage.setVisibility(View.GONE);
        otherImage.setVisibility(View.GONE);

        // Code 10 only highlights for male and code 5 only for female, since those rows are hidden
        // for the other gender; a stored 10 for a female user shows nothing selected.
        if (selectedPart == 10 && isMale) {
            otherImage.setVisibility(View.VISIBLE);
            part1Layout.setBackgroundResource(R.drawable.bg_gradient_green_round);
            part1Image.setImageResource(R.drawable.vector_welcome_part_check);
            rootLine1.removeAllViews();
            rootLine1.addView(new TickMarkView(getContext(), true, false));
        }
        else if (selectedPart == 4 || selectedPart == 8) {
            armImage.setVisibility(View.VISIBLE);
            part2Layout.setBackgroundResource(R.drawable.bg_gradient_green_round);
            part2Image.setImageResource(R.drawable.vector_welcome_part_check);
            rootLine2.removeAllViews();
            rootLine2.addView(new TickMarkView(getContext(), true));
        }
        else if (selectedPart == 3 || selectedPart == 7) {
            absImage.setVisibility(View.VISIBLE);
            part3Layout.setBackgroundResource(R.drawable.bg_gradient_green_round);
            part3Image.setImageResource(R.drawable.vector_welcome_part_check);
            rootLine3.removeAllViews();
            rootLine3.addView(new TickMarkView(getContext(), true));
        }
        else if (selectedPart == 5 && !isMale) {
            otherImage.setVisibility(View.VISIBLE);
            part4Layout.setBackgroundResource(R.drawable.bg_gradient_green_round);
            part4Image.setImageResource(R.drawable.vector_welcome_part_check);
            rootLine4.removeAllViews();
            rootLine4.addView(new TickMarkView(getContext(), true));
        }
        else if (selectedPart == 6) {
            legImage.setVisibility(View.VISIBLE);
            part5Layout.setBackgroundResource(R.drawable.bg_gradient_green_round);
            part5Image.setImageResource(R.drawable.vector_welcome_part_check);
            rootLine5.removeAllViews();
            rootLine5.addView(new TickMarkView(getContext(), true));
        }
        else if (selectedPart == 9) {
            legImage.setVisibility(View.VISIBLE);
            part4Layout.setBackgroundResource(R.drawable.bg_gradient_green_round);
            part4Image.setImageResource(R.drawable.vector_welcome_part_check);
            rootLine4.removeAllViews();
            rootLine4.addView(new TickMarkView(getContext(), true));
        }
        // The casts need the host activity to be a ProSetupBaseActivity; -1 disables Next and any
        // other code enables it.
        if (updateNextButton) {
            if (selectedPart == -1) {
                ((ProSetupBaseActivity) getActivity()).disableNext();
            }
            else {
                ((ProSetupBaseActivity) getActivity()).enableNext();
            }
        }
    }

    private boolean isMaleSelected() {
        return isMale;
    }

    private ImageView getGenderImage() {
        return genderImage;
    }

    private LinearLayout getRootLine1() {
        return rootLine1;
    }

    private LinearLayout getRootLine2() {
        return rootLine2;
    }

    private LinearLayout getRootLine3() {
        return rootLine3;
    }

    private LinearLayout getRootLine4() {
        return rootLine4;
    }

    private LinearLayout getRootLine5() {
        return rootLine5;
    }

    private View getPart1Layout() {
        return part1Layout;
    }

    private View getPart2Layout() {
        return part2Layout;
    }

    private View getPart3Layout() {
        return part3Layout;
    }

    private View getPart4Layout() {
        return part4Layout;
    }

    private View getPart5Layout() {
        return part5Layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Restores the choice from the bundle key written in onSaveInstanceState. The field and
        // flag are set before the super call, so any setupViews run after this point sees the
        // restored selection.
        if (savedInstanceState != null) {
            selectedPart = savedInstanceState.getInt(StringDecoder.decode("", ""), -1);
            pendingRestore = true;
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the in-memory selection, including -1 or a choice not yet submitted.
        outState.putInt(StringDecoder.decode("", ""), selectedPart);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_step1;
    }

    @Override
    public void initViews() {

    }

    @Override
    public boolean validate(Activity activity) {
        // Checks the stored preference, not selectedPart, so the step is valid only once a
        // selectable code has been persisted. The key is chosen from the activity's gender check,
        // as in setupViews.
        if (activity == null) {
            return false;
        }
        return isSelectableStep(MaleImageUtil.isMaleImageReady(activity)
                ? UserPrefs.getIntValue(activity, StringDecoder.decode("", ""), -1)
                : UserPrefs.getIntValue(activity, StringDecoder.decode("", ""), -1));
    }

    @Override
    public String getTipText() {
        // getString needs an attached context, so an unattached fragment returns an empty tip.
        if (!isAdded()) {
            return "";
        }
        return getString(R.string.choose_area);
    }

    @Override
    public boolean submit() {
        try {
            // Returns false before any side effect, so Next state, cache and event are untouched
            // when nothing valid is chosen.
            if (!isSelectableStep(selectedPart)) {
                return false;
            }
            // Male selections go to PlanManager.saveLastWorkoutDay and female ones to
            // saveCurrentDay, both given the raw part code.
            if (isMale) {
                PlanManager.saveLastWorkoutDay(getActivity(), selectedPart);
            }
            else {
                PlanManager.saveCurrentDay(getActivity(), selectedPart);
            }
            ((ProSetupBaseActivity) getActivity()).enableNext();
            // After saving, the AppConfig cache is cleared and a SetupEvent(false) is posted on
            // the default EventBus.
            AppConfig.getInstance().cache.clear();
            EventBus.getDefault().post(new SetupEvent(false));
        } catch (Exception e) {
            // Any exception from saving, the activity cast or posting is only logged, and the
            // method still returns true.
            e.printStackTrace();
        }
        return true;
    }
}
