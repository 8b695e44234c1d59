package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import im.StringDecoder;
import loseweight.weightloss.workout.fitness.views.GuideSeekBarThreePoint;

public final class GuideSeekBarThreePointBinding {
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final GuideSeekBarThreePoint seekBar;
    private final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView labelText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView unitText;
    public final AppCompatTextView valueText;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final LinearLayout legendLayout;
    public final TextView maxText;
    public final TextView minText;
    public final ViewPager pager;
    public final View divider5;

    private GuideSeekBarThreePointBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, ViewPager viewPager, GuideSeekBarThreePoint guideSeekBarThreePoint, View view, View view2, View view3, View view4, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, LinearLayout linearLayout, View view5, ImageView imageView3, ImageView imageView4, ImageView imageView5) {
        this.rootView = constraintLayout;
        this.titleText = appCompatTextView;
        this.contentLayout = constraintLayout2;
        this.valueText = appCompatTextView2;
        this.unitText = appCompatTextView3;
        this.labelText = appCompatTextView4;
        this.pager = viewPager;
        this.seekBar = guideSeekBarThreePoint;
        this.divider1 = view;
        this.divider2 = view2;
        this.divider3 = view3;
        this.divider4 = view4;
        this.minText = textView;
        this.iconLeft = imageView;
        this.iconRight = imageView2;
        this.maxText = textView2;
        this.legendLayout = linearLayout;
        this.divider5 = view5;
        this.icon1 = imageView3;
        this.icon2 = imageView4;
        this.icon3 = imageView5;
    }

    public static GuideSeekBarThreePointBinding bind(View view) {
        int i = 2131361969;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131361969);
        if (appCompatTextView != null) {
            i = 2131362114;
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(2131362114);
            if (constraintLayout != null) {
                i = 2131362125;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(2131362125);
                if (appCompatTextView2 != null) {
                    i = 2131362326;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(2131362326);
                    if (appCompatTextView3 != null) {
                        i = 2131362442;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(2131362442);
                        if (appCompatTextView4 != null) {
                            i = 2131363051;
                            ViewPager viewPager = (ViewPager) view.findViewById(2131363051);
                            if (viewPager != null) {
                                i = 2131363266;
                                GuideSeekBarThreePoint guideSeekBarThreePoint = (GuideSeekBarThreePoint) view.findViewById(2131363266);
                                if (guideSeekBarThreePoint != null) {
                                    i = 2131363275;
                                    View divider1 = view.findViewById(2131363275);
                                    if (divider1 != null) {
                                        i = 2131363277;
                                        View divider2 = view.findViewById(2131363277);
                                        if (divider2 != null) {
                                            i = 2131363278;
                                            View divider3 = view.findViewById(2131363278);
                                            if (divider3 != null) {
                                                i = 2131363279;
                                                View divider4 = view.findViewById(2131363279);
                                                if (divider4 != null) {
                                                    i = 2131363965;
                                                    TextView textView = (TextView) view.findViewById(2131363965);
                                                    if (textView != null) {
                                                        i = 2131363967;
                                                        ImageView imageView = (ImageView) view.findViewById(2131363967);
                                                        if (imageView != null) {
                                                            i = 2131363968;
                                                            ImageView imageView2 = (ImageView) view.findViewById(2131363968);
                                                            if (imageView2 != null) {
                                                                i = 2131363970;
                                                                TextView textView2 = (TextView) view.findViewById(2131363970);
                                                                if (textView2 != null) {
                                                                    i = 2131363971;
                                                                    LinearLayout linearLayout = (LinearLayout) view.findViewById(2131363971);
                                                                    if (linearLayout != null) {
                                                                        i = 2131363972;
                                                                        View divider5 = view.findViewById(2131363972);
                                                                        if (divider5 != null) {
                                                                            i = 2131363973;
                                                                            ImageView imageView3 = (ImageView) view.findViewById(2131363973);
                                                                            if (imageView3 != null) {
                                                                                i = 2131363974;
                                                                                ImageView imageView4 = (ImageView) view.findViewById(2131363974);
                                                                                if (imageView4 != null) {
                                                                                    i = 2131363975;
                                                                                    ImageView imageView5 = (ImageView) view.findViewById(2131363975);
                                                                                    if (imageView5 != null) {
                                                                                        return new GuideSeekBarThreePointBinding((ConstraintLayout) view, appCompatTextView, constraintLayout, appCompatTextView2, appCompatTextView3, appCompatTextView4, viewPager, guideSeekBarThreePoint, divider1, divider2, divider3, divider4, textView, imageView, imageView2, textView2, linearLayout, divider5, imageView3, imageView4, imageView5);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }

    public static GuideSeekBarThreePointBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558647, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
