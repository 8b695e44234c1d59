/*
 * Feeds a RecyclerView whose rows are built from a list of maps: each map's value under a decoded
 * key is an int view type, and onBindViewHolder turns that type into freshly inflated content.
 * Every bind clears the holder's LinearLayout and calls one createIntroNView method, so no row
 * content is kept between binds. The builders share the Activity, the gender passed to the
 * constructor, the name and showReview flag set by setReviewInfo, and ProfileState.INSTANCE, which
 * supplies weights, unit choice and a day count. For name and showReview to appear in the type 8
 * row, setReviewInfo has to run before that row is bound. Each builder catches any exception,
 * prints it and returns null, and the bind then adds nothing for that row.
 */
package elvolor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalor.thirtydaylib.R;

import im.StringDecoder;

import app.rates.ProfileState;
import app.workout2.AccountStore;
import app.workout2.DateFormats;
import app.workout2.FontCache;
import app.workout2.MaleCoverUtil;
import units.MathUtils;
import app.workout2.RemoveAdsBilling;
import app.workout2.ScreenUtils;

import localization.LocaleManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public class ElvoLorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as the context for inflation, string lookup and fonts in every builder; the adapter
     * holds it for its whole life.
     */
    private Activity activity;
    /**
     * Each map must hold an Integer under the decoded key read by getItemViewType; the list is
     * kept by reference, not copied.
     */
    private ArrayList<LinkedHashMap<String, Object>> items;
    /**
     * Defaults to empty, so a type 8 row bound before setReviewInfo passes an empty name to the
     * review string.
     */
    private String name = "";
    /**
     * Defaults to true, so the review wording with name and monthly price is the one used until
     * setReviewInfo turns it off.
     */
    private boolean showReview = true;
    /**
     * A value of 1 selects the male layouts for types 1 and 5 and the cover calls in type 5; any
     * other value selects the default layouts.
     */
    private int gender;

    public ElvoLorAdapter(Activity activity, ArrayList<LinkedHashMap<String, Object>> items, int gender) {
        this.activity = activity;
        this.items = items;
        this.gender = gender;
    }

    /**
     * Only stores the values. Rows that are already bound keep their old text until they are bound
     * again, for example after a notify call on the adapter.
     */
    public void setReviewInfo(String name, boolean showReview) {
        this.name = name;
        this.showReview = showReview;
    }

    @Override
    public int getItemCount() {
        // One row per map, so an empty list shows nothing.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The Object is cast to int, so the stored value must be an Integer. If the key is
        // missing, unboxing null throws a NullPointerException, and any other boxed type throws a
        // ClassCastException.
        return (int) items.get(position).get(StringDecoder.decode("", ""));
    }

    /**
     * Builds the plan summary for type 0: a gender image, a headline with the weight change and
     * end date, and a graph stub filled with one of three layouts depending on whether the target
     * is above, below or equal to the current weight.
     */
    private View createIntro0View() {
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_pro_intro_0, null);
            // The view is inflated with a null parent and so has no layout params of its own; this
            // gives it the full screen width and a wrapped height.
            view.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView t = view.findViewById(R.id.plan_title);
            t.setTypeface(FontCache.getInstance().getPoppinsBold(activity));

            TextView tv_plan_target = view.findViewById(R.id.tv_plan_target);
            tv_plan_target.setTypeface(FontCache.getInstance().getPoppinsSemiBold(activity));

            ImageView iv_gender = view.findViewById(R.id.iv_gender);
            ProfileState profileState = ProfileState.INSTANCE;
            // The image comes from ProfileState's last index, not from the gender field, so the
            // two can disagree.
            if (profileState.getLastIndex() == 1) {
                iv_gender.setImageResource(R.drawable.welcome_gender_male);
            } else {
                iv_gender.setImageResource(R.drawable.welcome_gender_female);
            }

            ViewStub summaryContainer = view.findViewById(R.id.summary_graph_container);
            double weightKg = profileState.getWeightKg();
            double targetWeightKg = profileState.getTargetWeightKg();
            StringDecoder.decode("", "");
            String unit;
            // When getMaxValue() is 1, one unit label is chosen and both weights are rounded to
            // one decimal; otherwise the other label is used and the weights are shown unrounded.
            if(profileState.getMaxValue()==1){
                unit = StringDecoder.decode("", "");
                weightKg = MathUtils.round(weightKg,1);
                targetWeightKg = MathUtils.round(targetWeightKg,1);
            } else {
                unit = StringDecoder.decode("", "");
            }
            long time = System.currentTimeMillis();
            // The day count comes from getActivityLevel() and sets how far ahead of today the
            // target date lies.
            int days=profileState.getActivityLevel();
            // The (long) cast moves the multiply into long arithmetic; the int product 86,400,000
            // times 25 would already pass Integer.MAX_VALUE. Example: 30 days gives 86,400,000 ×
            // 30 = 2,592,000,000 ms.
            long peroid= 1000 * 60 * 60 * 24 * (long)days;
            // End date is now plus the period, formatted with the app's current locale so it
            // matches the rest of the UI.
            String endDateStr = DateFormats.getDateFormat(LocaleManager.INSTANCE.getLocale()).format(time + peroid);
            // Example: weight 65, target 70 gives the rise graph with a difference of 5.0. Weight
            // 70, target 65 gives the down graph with -5.0, so the down branch formats a negative
            // number and adds no prefix.
            if (targetWeightKg > weightKg) {
                summaryContainer.setLayoutResource(R.layout.item_summary_graph_rise);
                tv_plan_target.setText(activity.getString(R.string.to_answer_gpt_line2,StringDecoder.decode("", "") + String.format(Locale.ENGLISH, StringDecoder.decode("", ""), (targetWeightKg - weightKg)) + unit, endDateStr));
            } else if (targetWeightKg < weightKg) {
                summaryContainer.setLayoutResource(R.layout.item_summary_graph_down);
                tv_plan_target.setText(activity.getString(R.string.to_answer_gpt_line2,String.format(Locale.ENGLISH, StringDecoder.decode("", ""), (targetWeightKg - weightKg)) + unit, endDateStr));
            } else {
                tv_plan_target.setVisibility(View.GONE);
                t.setText(activity.getString(R.string.maintain_your_weight_gpt));
                summaryContainer.setLayoutResource(R.layout.item_summary_graph_same);
            }
            // Inflating replaces the stub in the hierarchy and returns the chosen graph; all three
            // graph layouts must contain the ids looked up below, or findViewById returns null and
            // the catch makes this row empty.
            View summaryGraph = summaryContainer.inflate();
            TextView tvToday = summaryGraph.findViewById(R.id.tv_today);
            tvToday.setTypeface(FontCache.getInstance().getPoppinsRegular(activity));
            tvToday.setVisibility(View.VISIBLE);
            tvToday.setText(activity.getString(R.string.today).toUpperCase());
            TextView targetDate = summaryGraph.findViewById(R.id.tv_target_date);
            targetDate.setTypeface(FontCache.getInstance().getPoppinsSemiBold(activity));
            targetDate.setText(endDateStr);

            TextView startValue = summaryGraph.findViewById(R.id.tv_start_weight);
            startValue.setTypeface(FontCache.getInstance().getPoppinsSemiBold(activity));

            TextView endValue = summaryGraph.findViewById(R.id.tv_end_weight);
            endValue.setTypeface(FontCache.getInstance().getPoppinsSemiBold(activity));

            // Start and end labels use the same format and unit, and Locale.ENGLISH keeps the
            // decimal separator a dot whatever the device locale.
            startValue.setText(String.format(Locale.ENGLISH, StringDecoder.decode("", "") + unit, weightKg));
            endValue.setText(String.format(Locale.ENGLISH, StringDecoder.decode("", "") + unit, targetWeightKg));

            return view;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the type 1 intro card; the gender field chooses between two layouts, which must both
     * hold every id used below.
     */
    private View createIntro1View() {
        try {
            View view = LayoutInflater.from(activity).inflate(gender==1?R.layout.item_pro_intro_1_male:R.layout.item_pro_intro_1, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT));

            ImageView iv_top = view.findViewById(R.id.iv_top);
            // The cast needs iv_top's parent in both layouts to be a RelativeLayout; any other
            // parent throws, and the catch returns null.
            RelativeLayout.LayoutParams iv_top_lp = (RelativeLayout.LayoutParams) iv_top.getLayoutParams();
            int iv_top_lp_width = ScreenUtils.getScreenWidth(activity);
            // The top image height follows the screen width at a 0.628 ratio; for example, width
            // 1080 gives 678.24, truncated to 678 px.
            int iv_top_lp_height = (int) (iv_top_lp_width * 0.628f);
            iv_top_lp.width = iv_top_lp_width;
            iv_top_lp.height = iv_top_lp_height;
            iv_top.setLayoutParams(iv_top_lp);

            TextView tv_tip1 = view.findViewById(R.id.tv_tip1);
            tv_tip1.setTypeface(FontCache.getInstance().getTitleFont(activity));

            TextView tv_tip2 = view.findViewById(R.id.tv_tip2);
            tv_tip2.setText(activity.getString(R.string.change_start_today).toUpperCase());
            tv_tip2.setTypeface(FontCache.getInstance().getHeadlineFont(activity));

            TextView tv_tip11 = view.findViewById(R.id.tv_tip11);
            tv_tip11.setTypeface(FontCache.getInstance().getTitleFont(activity));

            TextView tv_tip12 = view.findViewById(R.id.tv_tip12);
            tv_tip12.setTypeface(FontCache.getInstance().getDetailFont(activity));
            // The detail line is the workouts string formatted with the abs string as its
            // argument.
            tv_tip12.setText(activity.getString(R.string.workouts_abs_butt, activity.getString(R.string.abs)));

            TextView tv_tip21 = view.findViewById(R.id.tv_tip21);
            tv_tip21.setTypeface(FontCache.getInstance().getTitleFont(activity));

            TextView tv_tip22 = view.findViewById(R.id.tv_tip22);
            tv_tip22.setTypeface(FontCache.getInstance().getDetailFont(activity));

            TextView tv_tip31 = view.findViewById(R.id.tv_tip31);
            tv_tip31.setTypeface(FontCache.getInstance().getTitleFont(activity));

            TextView tv_tip32 = view.findViewById(R.id.tv_tip32);
            tv_tip32.setTypeface(FontCache.getInstance().getDetailFont(activity));

            TextView tv_tip41 = view.findViewById(R.id.tv_tip41);
            tv_tip41.setTypeface(FontCache.getInstance().getTitleFont(activity));

            TextView tv_tip42 = view.findViewById(R.id.tv_tip42);
            tv_tip42.setTypeface(FontCache.getInstance().getDetailFont(activity));

            return view;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the type 2 week preview: the title is formatted with a decoded argument, and the day
     * labels, times and units get fixed Poppins weights.
     */
    private View createIntro2View() {
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_pro_intro_2, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView tv_title = view.findViewById(R.id.tv_title);
            // The preview title string takes one format argument, supplied here by the decoded
            // value.
            tv_title.setText(activity.getString(R.string.week_1_preview_gpt, StringDecoder.decode("", "")));
            tv_title.setTypeface(FontCache.getInstance().getPoppinsBold(activity));

            TextView tv_sub_title = view.findViewById(R.id.tv_sub_title);
            tv_sub_title.setTypeface(FontCache.getInstance().getPoppinsSemiBold(activity));

            TextView tv_day_1 = view.findViewById(R.id.tv_day_1);
            tv_day_1.setTypeface(FontCache.getInstance().getPoppinsBold(activity));

            TextView tv_day_2 = view.findViewById(R.id.tv_day_2);
            tv_day_2.setTypeface(FontCache.getInstance().getPoppinsBold(activity));

            TextView tv_day_3 = view.findViewById(R.id.tv_day_3);
            tv_day_3.setTypeface(FontCache.getInstance().getPoppinsBold(activity));

            TextView tv_day_4 = view.findViewById(R.id.tv_day_4);
            tv_day_4.setTypeface(FontCache.getInstance().getPoppinsBold(activity));

            TextView tv_day_5 = view.findViewById(R.id.tv_day_5);
            tv_day_5.setTypeface(FontCache.getInstance().getPoppinsBold(activity));

            TextView tv_day_6 = view.findViewById(R.id.tv_day_6);
            tv_day_6.setTypeface(FontCache.getInstance().getPoppinsBold(activity));

            TextView tv_day_7 = view.findViewById(R.id.tv_day_7);
            tv_day_7.setTypeface(FontCache.getInstance().getPoppinsBold(activity));

            TextView tv_day_1_time = view.findViewById(R.id.tv_day_1_time);
            tv_day_1_time.setTypeface(FontCache.getInstance().getPoppinsSemiBold(activity));

            TextView tv_day_2_time = view.findViewById(R.id.tv_day_2_time);
            tv_day_2_time.setTypeface(FontCache.getInstance().getPoppinsSemiBold(activity));

            TextView tv_day_3_time = view.findViewById(R.id.tv_day_3_time);
            tv_day_3_time.setTypeface(FontCache.getInstance().getPoppinsSemiBold(activity));

            TextView tv_day_4_time = view.findViewById(R.id.tv_day_4_time);
            tv_day_4_time.setTypeface(FontCache.getInstance().getPoppinsSemiBold(activity));

            TextView tv_day_5_time = view.findViewById(R.id.tv_day_5_time);
            tv_day_5_time.setTypeface(FontCache.getInstance().getPoppinsSemiBold(activity));

            TextView tv_day_6_time = view.findViewById(R.id.tv_day_6_time);
            tv_day_6_time.setTypeface(FontCache.getInstance().getPoppinsSemiBold(activity));

            TextView tv_day_7_time = view.findViewById(R.id.tv_day_7_time);
            tv_day_7_time.setTypeface(FontCache.getInstance().getPoppinsSemiBold(activity));

            TextView tv_day_1_time_unit = view.findViewById(R.id.tv_day_1_time_unit);
            tv_day_1_time_unit.setTypeface(FontCache.getInstance().getPoppinsMedium(activity));

            TextView tv_day_2_time_unit = view.findViewById(R.id.tv_day_2_time_unit);
            tv_day_2_time_unit.setTypeface(FontCache.getInstance().getPoppinsMedium(activity));

            TextView tv_day_3_time_unit = view.findViewById(R.id.tv_day_3_time_unit);
            tv_day_3_time_unit.setTypeface(FontCache.getInstance().getPoppinsMedium(activity));

            // The unit labels found here are days 1, 2, 3, 5, 6 and 7.
            TextView tv_day_5_time_unit = view.findViewById(R.id.tv_day_5_time_unit);
            tv_day_5_time_unit.setTypeface(FontCache.getInstance().getPoppinsMedium(activity));

            TextView tv_day_6_time_unit = view.findViewById(R.id.tv_day_6_time_unit);
            tv_day_6_time_unit.setTypeface(FontCache.getInstance().getPoppinsMedium(activity));

            TextView tv_day_7_time_unit = view.findViewById(R.id.tv_day_7_time_unit);
            tv_day_7_time_unit.setTypeface(FontCache.getInstance().getPoppinsMedium(activity));

            return view;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the type 3 card; like type 0, its image follows ProfileState's last index rather than
     * the gender field.
     */
    private View createIntro3View() {
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_pro_intro_3, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView mTVSubTitle = view.findViewById(R.id.sub_title);
            mTVSubTitle.setTypeface(FontCache.getInstance().getAccentFont(activity));
            ImageView iv_exercises_pic=view.findViewById(R.id.iv_exercises_pic);
            if(ProfileState.INSTANCE.getLastIndex()==1){
                iv_exercises_pic.setImageResource(R.drawable.welcome_key_exercises_male);
            }else{
                iv_exercises_pic.setImageResource(R.drawable.welcome_key_exercises_women);
            }
            return view;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the type 4 card with its heading in upper case; type 10 reuses this view and
     * overwrites that heading.
     */
    private View createIntro4View() {
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_pro_intro_4, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView tv_get = view.findViewById(R.id.tv_get);
            tv_get.setTypeface(FontCache.getInstance().getAccentFont(activity));
            tv_get.setText(activity.getString(R.string.you_can_get).toUpperCase());
            return view;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the type 5 card; the gender field picks the layout, and for gender 1 two images are
     * passed to MaleCoverUtil.showCover.
     */
    private View createIntro5View() {
        try {
            View view = LayoutInflater.from(activity).inflate(gender==1?R.layout.item_pro_intro_5_male:R.layout.item_pro_intro_5, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT));

            View rlRoot = view.findViewById(R.id.rl_root);
            // The cast needs rl_root's parent to be a LinearLayout. The width is derived from the
            // height the layout already gives rl_root, so it needs a fixed pixel height there.
            LinearLayout.LayoutParams mRLRootLayoutParms = (LinearLayout.LayoutParams) rlRoot.getLayoutParams();
            // Example: a height of 600 px gives 600 × 0.6339 = 380.34, stored as 380 px wide.
            // Types 6, 7 and 8 use the same ratio.
            mRLRootLayoutParms.width = (int) (mRLRootLayoutParms.height * 0.6339f);
            rlRoot.setLayoutParams(mRLRootLayoutParms);

            TextView tv_tip1 = view.findViewById(R.id.tv_tip1);
            tv_tip1.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip2 = view.findViewById(R.id.tv_tip2);
            tv_tip2.setTypeface(FontCache.getInstance().getTitleFont(activity));

            TextView tv_tip3 = view.findViewById(R.id.tv_tip3);
            tv_tip3.setTypeface(FontCache.getInstance().getHeadlineFont(activity));

            TextView tv_tip4 = view.findViewById(R.id.tv_tip4);
            tv_tip4.setTypeface(FontCache.getInstance().getTitleFont(activity));

            TextView tv_tip5 = view.findViewById(R.id.tv_tip5);
            tv_tip5.setTypeface(FontCache.getInstance().getBodyFont(activity));
            // The week label string is formatted with a decoded argument.
            tv_tip5.setText(activity.getString(R.string.weekx, StringDecoder.decode("", "")));

            if(gender==1){
                ImageView iv_leg=view.findViewById(R.id.iv_leg);
                MaleCoverUtil.showCover(activity,true,iv_leg,R.drawable.iap_cover_leg_women);
                ImageView iv_full=view.findViewById(R.id.iv_full);
                MaleCoverUtil.showCover(activity,true,iv_full,R.drawable.iap_cover_fullbody_women);
            }

            TextView tv_week_sun = view.findViewById(R.id.tv_week_sun);
            tv_week_sun.setTypeface(FontCache.getInstance().getTitleFont(activity));

            TextView tv_week_mon = view.findViewById(R.id.tv_week_mon);
            tv_week_mon.setTypeface(FontCache.getInstance().getTitleFont(activity));

            TextView tv_week_tue = view.findViewById(R.id.tv_week_tue);
            tv_week_tue.setTypeface(FontCache.getInstance().getTitleFont(activity));

            TextView tv_week_wed = view.findViewById(R.id.tv_week_wed);
            tv_week_wed.setTypeface(FontCache.getInstance().getTitleFont(activity));

            TextView tv_week_thu = view.findViewById(R.id.tv_week_thu);
            tv_week_thu.setTypeface(FontCache.getInstance().getAccentFont(activity));

            TextView tv_week_fri = view.findViewById(R.id.tv_week_fri);
            tv_week_fri.setTypeface(FontCache.getInstance().getTitleFont(activity));

            TextView tv_week_sat = view.findViewById(R.id.tv_week_sat);
            tv_week_sat.setTypeface(FontCache.getInstance().getTitleFont(activity));

            TextView tv_tip6 = view.findViewById(R.id.tv_tip6);
            tv_tip6.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip7 = view.findViewById(R.id.tv_tip7);
            tv_tip7.setTypeface(FontCache.getInstance().getDetailFont(activity));
            tv_tip7.setText(StringDecoder.decode("", "") + activity.getString(R.string.td_exercise));

            TextView tv_tip8 = view.findViewById(R.id.tv_tip8);
            tv_tip8.setTypeface(FontCache.getInstance().getDetailFont(activity));
            tv_tip8.setText(StringDecoder.decode("", "") + activity.getString(R.string.mins));

            TextView tv_tip9 = view.findViewById(R.id.tv_tip9);
            tv_tip9.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip10 = view.findViewById(R.id.tv_tip10);
            tv_tip10.setTypeface(FontCache.getInstance().getDetailFont(activity));
            tv_tip10.setText(StringDecoder.decode("", "") + activity.getString(R.string.td_exercise));

            TextView tv_tip11 = view.findViewById(R.id.tv_tip11);
            tv_tip11.setTypeface(FontCache.getInstance().getDetailFont(activity));
            tv_tip11.setText(StringDecoder.decode("", "") + activity.getString(R.string.mins));
            return view;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the type 6 card: the same ratio on rl_root, the discover tab name in upper case as
     * its heading, and two minute labels built from a decoded prefix.
     */
    private View createIntro6View() {
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_pro_intro_6, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT));

            View rlRoot = view.findViewById(R.id.rl_root);
            LinearLayout.LayoutParams mRLRootLayoutParms = (LinearLayout.LayoutParams) rlRoot.getLayoutParams();
            mRLRootLayoutParms.width = (int) (mRLRootLayoutParms.height * 0.6339f);
            rlRoot.setLayoutParams(mRLRootLayoutParms);

            TextView tv_tip1 = view.findViewById(R.id.tv_tip1);
            tv_tip1.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip2 = view.findViewById(R.id.tv_tip2);
            tv_tip2.setTypeface(FontCache.getInstance().getTitleFont(activity));

            TextView tv_tip3 = view.findViewById(R.id.tv_tip3);
            tv_tip3.setTypeface(FontCache.getInstance().getTitleFont(activity));
            tv_tip3.setText(activity.getString(R.string.tab_discover).toUpperCase());

            TextView tv_tip4 = view.findViewById(R.id.tv_tip4);
            tv_tip4.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip5 = view.findViewById(R.id.tv_tip5);
            tv_tip5.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip6 = view.findViewById(R.id.tv_tip6);
            tv_tip6.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip7 = view.findViewById(R.id.tv_tip7);
            tv_tip7.setTypeface(FontCache.getInstance().getTitleFont(activity));

            TextView tv_tip8 = view.findViewById(R.id.tv_tip8);
            tv_tip8.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip9 = view.findViewById(R.id.tv_tip9);
            tv_tip9.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip10 = view.findViewById(R.id.tv_tip10);
            tv_tip10.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip11 = view.findViewById(R.id.tv_tip11);
            tv_tip11.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip12 = view.findViewById(R.id.tv_tip12);
            tv_tip12.setTypeface(FontCache.getInstance().getTitleFont(activity));

            TextView tv_tip13 = view.findViewById(R.id.tv_tip13);
            tv_tip13.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip14 = view.findViewById(R.id.tv_tip14);
            tv_tip14.setTypeface(FontCache.getInstance().getBodyFont(activity));
            tv_tip14.setText(StringDecoder.decode("", "") + activity.getString(R.string.mins));

            TextView tv_tip15 = view.findViewById(R.id.tv_tip15);
            tv_tip15.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip16 = view.findViewById(R.id.tv_tip16);
            tv_tip16.setTypeface(FontCache.getInstance().getBodyFont(activity));
            tv_tip16.setText(StringDecoder.decode("", "") + activity.getString(R.string.mins));
            return view;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the type 7 card: the same ratio on rl_root, with the recipes and diet plan title in
     * upper case as tip 3.
     */
    private View createIntro7View() {
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_pro_intro_7, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT));

            View rlRoot = view.findViewById(R.id.rl_root);
            LinearLayout.LayoutParams mRLRootLayoutParms = (LinearLayout.LayoutParams) rlRoot.getLayoutParams();
            mRLRootLayoutParms.width = (int) (mRLRootLayoutParms.height * 0.6339f);
            rlRoot.setLayoutParams(mRLRootLayoutParms);

            TextView tv_tip1 = view.findViewById(R.id.tv_tip1);
            tv_tip1.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip2 = view.findViewById(R.id.tv_tip2);
            tv_tip2.setTypeface(FontCache.getInstance().getTitleFont(activity));

            TextView tv_tip3 = view.findViewById(R.id.tv_tip3);
            tv_tip3.setTypeface(FontCache.getInstance().getTitleFont(activity));
            tv_tip3.setText(activity.getString(R.string.recipes_diet_plan).toUpperCase());

            TextView tv_tip4 = view.findViewById(R.id.tv_tip4);
            tv_tip4.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip5 = view.findViewById(R.id.tv_tip5);
            tv_tip5.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip6 = view.findViewById(R.id.tv_tip6);
            tv_tip6.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip7 = view.findViewById(R.id.tv_tip7);
            tv_tip7.setTypeface(FontCache.getInstance().getBodyFont(activity));
            return view;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the type 8 card; tip 3 shows purchase details whose wording depends on setReviewInfo
     * and which can be hidden by the stored account value.
     */
    private View createIntro8View() {
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_pro_intro_8, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT));

            View rlRoot = view.findViewById(R.id.rl_root);
            LinearLayout.LayoutParams mRLRootLayoutParms = (LinearLayout.LayoutParams) rlRoot.getLayoutParams();
            mRLRootLayoutParms.width = (int) (mRLRootLayoutParms.height * 0.6339f);
            rlRoot.setLayoutParams(mRLRootLayoutParms);

            TextView tv_tip1 = view.findViewById(R.id.tv_tip1);
            tv_tip1.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip2 = view.findViewById(R.id.tv_tip2);
            tv_tip2.setTypeface(FontCache.getInstance().getTitleFont(activity));

            TextView tv_tip3 = view.findViewById(R.id.tv_tip3);
            tv_tip3.setTypeface(FontCache.getInstance().getDetailFont(activity));
            // Made visible first so that only the account check below decides whether it ends up
            // hidden.
            tv_tip3.setVisibility(View.VISIBLE);
            if (showReview) {
                // The review wording is formatted with the stored name and the monthly price read
                // from RemoveAdsBilling at bind time.
                tv_tip3.setText(activity.getString(R.string.iap_detail_review, name,RemoveAdsBilling.getMonthlyPrice()));
            } else {
                tv_tip3.setText(activity.getString(R.string.iap_detail));
            }
            // Runs after the text is set, so when the stored account value equals the decoded
            // string, tip 3 is hidden whatever showReview chose.
            if (AccountStore.read(activity).equals(StringDecoder.decode("", ""))) {
                tv_tip3.setVisibility(View.GONE);
            }

            TextView tv_tip4 = view.findViewById(R.id.tv_tip4);
            tv_tip4.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip5 = view.findViewById(R.id.tv_tip5);
            tv_tip5.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip6 = view.findViewById(R.id.tv_tip6);
            tv_tip6.setTypeface(FontCache.getInstance().getBodyFont(activity));
            tv_tip6.setText(StringDecoder.decode("", "") + activity.getString(R.string.mins));

            TextView tv_tip7 = view.findViewById(R.id.tv_tip7);
            tv_tip7.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip8 = view.findViewById(R.id.tv_tip8);
            tv_tip8.setTypeface(FontCache.getInstance().getBodyFont(activity));
            tv_tip8.setText(StringDecoder.decode("", "") + activity.getString(R.string.mins));

            TextView tv_tip9 = view.findViewById(R.id.tv_tip9);
            tv_tip9.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip10 = view.findViewById(R.id.tv_tip10);
            tv_tip10.setTypeface(FontCache.getInstance().getBodyFont(activity));
            tv_tip10.setText(StringDecoder.decode("", "") + activity.getString(R.string.mins));

            TextView tv_tip11 = view.findViewById(R.id.tv_tip11);
            tv_tip11.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip12 = view.findViewById(R.id.tv_tip12);
            tv_tip12.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip13 = view.findViewById(R.id.tv_tip13);
            tv_tip13.setTypeface(FontCache.getInstance().getBodyFont(activity));

            TextView tv_tip14 = view.findViewById(R.id.tv_tip14);
            tv_tip14.setTypeface(FontCache.getInstance().getBodyFont(activity));
            tv_tip14.setText(StringDecoder.decode("", "") + activity.getString(R.string.mins));
            TextView tv_tip15 = view.findViewById(R.id.tv_tip15);
            tv_tip15.setTypeface(FontCache.getInstance().getBodyFont(activity));
            return view;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the type 9 card with its buy area hidden.
     */
    private View createIntro9View() {
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_pro_intro_9, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT));
            View rl_buy = view.findViewById(R.id.rl_buy);
            // INVISIBLE still reserves the buy area's space in the layout, where GONE would
            // collapse it.
            rl_buy.setVisibility(View.INVISIBLE);
            return view;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder is the only source of holders and only ever
        // returns this type.
        ElvoLorViewHolder itemHolder = (ElvoLorViewHolder) holder;
        LinearLayout parentLayout = itemHolder.getParentLayout();
        // A row layout without the parent id gives a null container, and then nothing is bound.
        if (parentLayout != null) {
            // Holders are recycled across positions and view types, so old content must be removed
            // before adding new, or rows would stack content.
            parentLayout.removeAllViews();
            int itemViewType = getItemViewType(position);
            View contentView = null;
            // Types 0 to 9 map one-to-one to the builders. Type 10 reuses the type 4 view with
            // another heading, and any other value leaves the row empty.
            switch (itemViewType) {
                case 0:
                    contentView = createIntro0View();
                    if (contentView != null) {
                        parentLayout.addView(contentView);
                    }
                    break;
                case 1:
                    contentView = createIntro1View();
                    if (contentView != null) {
                        parentLayout.addView(contentView);
                    }
                    break;
                case 2:
                    contentView = createIntro2View();
                    if (contentView != null) {
                        parentLayout.addView(contentView);
                    }
                    break;
                case 3:
                    contentView = createIntro3View();
                    if (contentView != null) {
                        parentLayout.addView(contentView);
                    }
                    break;
                case 4:
                    contentView = createIntro4View();
                    if (contentView != null) {
                        parentLayout.addView(contentView);
                    }
                    break;
                case 5:
                    contentView = createIntro5View();
                    if (contentView != null) {
                        parentLayout.addView(contentView);
                    }
                    break;
                case 6:
                    contentView = createIntro6View();
                    if (contentView != null) {
                        parentLayout.addView(contentView);
                    }
                    break;
                case 7:
                    contentView = createIntro7View();
                    if (contentView != null) {
                        parentLayout.addView(contentView);
                    }
                    break;
                case 8:
                    contentView = createIntro8View();
                    if (contentView != null) {
                        parentLayout.addView(contentView);
                    }
                    break;
                case 9:
                    contentView = createIntro9View();
                    if (contentView != null) {
                        parentLayout.addView(contentView);
                    }
                    break;
                case 10:
                    // The text and section font set here replace those set by createIntro4View,
                    // because they are applied after it returns.
                    contentView = createIntro4View();
                    TextView tv_get = contentView.findViewById(R.id.tv_get);
                    tv_get.setText(activity.getString(R.string.what_you_will_get).toUpperCase());
                    tv_get.setTypeface(FontCache.getInstance().getSectionFont(activity));
                    parentLayout.addView(contentView);
                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type uses the same row layout, since content is added in onBindViewHolder.
        // Inflating with a null root drops the XML root's layout attributes, and the RecyclerView
        // supplies default params.
        return new ElvoLorViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.recycleview_base_item, null));
    }

    /**
     * Holds only the container LinearLayout that each bind empties and fills.
     */
    private static class ElvoLorViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout parentLayout;

        ElvoLorViewHolder(View view) {
            super(view);
            // Looked up once per holder; it is null if the row layout has no view with this id,
            // which onBindViewHolder checks.
            parentLayout = view.findViewById(R.id.parent);
        }

        public LinearLayout getParentLayout() {
            return parentLayout;
        }
    }
}
