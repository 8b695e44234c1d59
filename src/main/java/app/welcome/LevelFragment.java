/*
 * Lets the user pick one of three exercise levels by tapping a card. initData highlights the
 * stored level, and each tap unhighlights all cards, highlights the tapped one, saves the level,
 * and resets PlanManager and the workout cache so they do not keep data for the old level.
 * Highlighting goes only through setSelected and setUnselected, which swap a card's background and
 * text colours.
 */
package app.welcome;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cylalor.thirtydaylib.R;

import app.setup.SetupStep;
import app.workout2.FontCache;
import app.workout2.PlanManager;
import app.workout2.UserPrefs;
import app.workout2.WorkoutManager;

import init.ActivityInit;

import im.StringDecoder;

import screens.ScreenHelper2;

public class LevelFragment extends SetupStep implements View.OnClickListener{
    public static final  String TAG = StringDecoder.decode("", "");

    private LinearLayout beginnerLayout;
    private LinearLayout intermediateLayout;
    private LinearLayout advancedLayout;

    private TextView beginnerTitle;
    private TextView intermediateTitle;
    private TextView advancedTitle;

    private TextView beginnerDes;
    private TextView intermediateDes;
    private TextView advancedDes;

    /**
     * Highlights the card for level 0, 1 or 2 after resetting PlanManager; any other level
     * highlights nothing. It does not clear other cards, so callers run resetSelection first.
     */
    private void selectLevel(int level) {
        if (!isAdded()) {
            return;
        }
        PlanManager.reset();
        switch (level) {
            case 0:
                setSelected(beginnerLayout, beginnerTitle, beginnerDes);
                break;
            case 1:
                setSelected(intermediateLayout, intermediateTitle, intermediateDes);
                break;
            case 2:
                setSelected(advancedLayout, advancedTitle, advancedDes);
                break;
            default:
                break;
        }

    }

    /**
     * Puts all three cards back in the unselected style before one is highlighted.
     */
    private void resetSelection(){
        if (!isAdded()) {
            return;
        }
        setUnselected(beginnerLayout, beginnerTitle, beginnerDes);
        setUnselected(intermediateLayout, intermediateTitle, intermediateDes);
        setUnselected(advancedLayout, advancedTitle, advancedDes);
    }

    /**
     * Applies the grey stroked background and the unselected text colours to one card.
     */
    private void setUnselected(LinearLayout pic, TextView title, TextView des) {
        if (!isAdded()){
            return;
        }
        pic.setBackgroundResource(R.drawable.bg_gray_round_stroke_3dp_ripple);

        title.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        des.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
    }

    private void setSelected(LinearLayout pic, TextView title, TextView des) {
        if (!isAdded()){
            return;
        }
        pic.setBackgroundResource(R.drawable.bg_gradient_green_round);

        title.setTextColor(getResources().getColor(R.color.black));
        des.setTextColor(getResources().getColor(R.color.black));
    }


    @Override
    public void initViews() {


        ((TextView)findView(R.id.tv_title))
                .setTypeface(FontCache.getInstance().getAssetFontF(getContext()));
        ((TextView)findView(R.id.tv_tip))
                .setTypeface(FontCache.getInstance().getAssetFontJ2(getContext()));

        beginnerLayout = (LinearLayout) findView(R.id.ly_beginner);
        intermediateLayout = (LinearLayout) findView(R.id.ly_intermediate);
        advancedLayout = (LinearLayout) findView(R.id.ly_advanced);

        beginnerTitle = (TextView) findView(R.id.tv_beginner_title);
        beginnerTitle.setTypeface(FontCache.getInstance().getAssetFontF(getContext()));
        intermediateTitle = (TextView) findView(R.id.tv_intermediate_title);
        intermediateTitle.setTypeface(FontCache.getInstance().getAssetFontF(getContext()));
        advancedTitle = (TextView) findView(R.id.tv_advanced_title);
        advancedTitle.setTypeface(FontCache.getInstance().getAssetFontF(getContext()));


        beginnerDes = (TextView) findView(R.id.tv_beginner_des);
        beginnerDes.setTypeface(FontCache.getInstance().getAssetFontJ2(getContext()));
        intermediateDes = (TextView) findView(R.id.tv_intermediate_des);
        intermediateDes.setTypeface(FontCache.getInstance().getAssetFontJ2(getContext()));
        advancedDes = (TextView) findView(R.id.tv_advanced_des);
        advancedDes.setTypeface(FontCache.getInstance().getAssetFontJ2(getContext()));

    }

    @Override
    public void onClick(View view) {
        if (!isAdded()) {
            return;
        }
        resetSelection();
        int level = 0;
        if (view.getId() == R.id.ly_beginner) {
            level = 0;
        } else if (view.getId() == R.id.ly_intermediate) {
            level = 1;
        } else if (view.getId() == R.id.ly_advanced) {
            level = 2;
        }
        selectLevel(level);
        UserPrefs.setExerciseLevel(getActivity(), level);
        PlanManager.reset();
        WorkoutManager.getInstance().clearCache();
    }


    @Override
    public boolean validate(Activity activity) {
        return true;
    }

    @Override
    public boolean submit() {
        if (!isAdded()) {
            return false;
        }

        if (getActivity() == null) {
            return false;
        }

        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_step2;
    }

    @Override
    public String getTipText() {
        return "";
    }

    @Override
    public void initData() {
        resetSelection();
        int level = UserPrefs.getIntValue(getActivity(), StringDecoder.decode("", ""), 1);
        selectLevel(level);

        beginnerLayout.setOnClickListener(this);
        intermediateLayout.setOnClickListener(this);
        advancedLayout.setOnClickListener(this);

        FragmentActivity activity = getActivity();
        ActivityInit.preload(activity);
        ScreenHelper2.preload(activity);
    }
}
