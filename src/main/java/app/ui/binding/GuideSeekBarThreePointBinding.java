/*
 * Binds a ConstraintLayout screen to typed fields. The screen is built around a
 * GuideSeekBarThreePoint slider, with a ViewPager, text labels, left and right images, a text
 * container and three top images. It looks up the same ids as GuideSeekBarFourPointBinding except
 * welcome_motivate_view_top_4, so twenty lookups fill twenty fields plus the root. Both inflate
 * and direct calls go through bind. bind returns a binding only when every child is found, and
 * otherwise throws a NullPointerException carrying the missing child's resource name.
 */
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
import loseweight.weightloss.workout.fitness.R;

public final class GuideSeekBarThreePointBinding {
    /**
     * divider1 to divider4 take space_2 to space_5 in order, each one step ahead of its own
     * number.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    /**
     * Found under R.id.slide_view and cast to GuideSeekBarThreePoint, so the layout must declare
     * that type at that id or bind fails with ClassCastException.
     */
    public final GuideSeekBarThreePoint seekBar;
    private final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    /**
     * Fields map to ids as follows: titleText is balance_title_tv, valueText is close_tv, unitText
     * is far_tv and labelText is how_far_seated_forward_bend_tv.
     */
    public final AppCompatTextView labelText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView unitText;
    public final AppCompatTextView valueText;
    /**
     * icon1 to icon3 are welcome_motivate_view_top_1 to welcome_motivate_view_top_3; this binding
     * has no fourth top image.
     */
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    /**
     * iconLeft and iconRight are welcome_motivate_img and welcome_motivate_img_right; minText and
     * maxText are welcome_motivate_content and welcome_motivate_text.
     */
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final LinearLayout legendLayout;
    public final TextView maxText;
    public final TextView minText;
    public final ViewPager pager;
    /**
     * Holds welcome_motivate_view; legendLayout beside it holds welcome_motivate_text_container.
     */
    public final View divider5;

    /**
     * Parameter order follows the lookup order in bind, not the field order. Many neighbouring
     * parameters share a type, so reordering arguments still compiles but puts views in the wrong
     * fields.
     */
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

    /**
     * Each lookup is nested inside the success of the previous one. The method returns only from
     * the innermost branch, once all twenty children are non-null, and falls to the throw on the
     * first null. The passed view is cast to ConstraintLayout as the root, so a view of another
     * type fails with ClassCastException once every child is found.
     */
    public static GuideSeekBarThreePointBinding bind(View view) {
        // Reassigned before every lookup. If everything up to welcome_motivate_view_top_2 is found
        // but top_3 is missing, i holds R.id.welcome_motivate_view_top_3 when the exception is
        // built.
        int i = R.id.balance_title_tv;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.balance_title_tv);
        if (appCompatTextView != null) {
            i = R.id.cl_view;
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cl_view);
            if (constraintLayout != null) {
                i = R.id.close_tv;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.close_tv);
                if (appCompatTextView2 != null) {
                    i = R.id.far_tv;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(R.id.far_tv);
                    if (appCompatTextView3 != null) {
                        i = R.id.how_far_seated_forward_bend_tv;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(R.id.how_far_seated_forward_bend_tv);
                        if (appCompatTextView4 != null) {
                            i = R.id.person_viewpage;
                            ViewPager viewPager = (ViewPager) view.findViewById(R.id.person_viewpage);
                            if (viewPager != null) {
                                i = R.id.slide_view;
                                GuideSeekBarThreePoint guideSeekBarThreePoint = (GuideSeekBarThreePoint) view.findViewById(R.id.slide_view);
                                if (guideSeekBarThreePoint != null) {
                                    i = R.id.space_2;
                                    View divider1 = view.findViewById(R.id.space_2);
                                    if (divider1 != null) {
                                        i = R.id.space_3;
                                        View divider2 = view.findViewById(R.id.space_3);
                                        if (divider2 != null) {
                                            i = R.id.space_4;
                                            View divider3 = view.findViewById(R.id.space_4);
                                            if (divider3 != null) {
                                                i = R.id.space_5;
                                                View divider4 = view.findViewById(R.id.space_5);
                                                if (divider4 != null) {
                                                    i = R.id.welcome_motivate_content;
                                                    TextView textView = (TextView) view.findViewById(R.id.welcome_motivate_content);
                                                    if (textView != null) {
                                                        i = R.id.welcome_motivate_img;
                                                        ImageView imageView = (ImageView) view.findViewById(R.id.welcome_motivate_img);
                                                        if (imageView != null) {
                                                            i = R.id.welcome_motivate_img_right;
                                                            ImageView imageView2 = (ImageView) view.findViewById(R.id.welcome_motivate_img_right);
                                                            if (imageView2 != null) {
                                                                i = R.id.welcome_motivate_text;
                                                                TextView textView2 = (TextView) view.findViewById(R.id.welcome_motivate_text);
                                                                if (textView2 != null) {
                                                                    i = R.id.welcome_motivate_text_container;
                                                                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.welcome_motivate_text_container);
                                                                    if (linearLayout != null) {
                                                                        i = R.id.welcome_motivate_view;
                                                                        View divider5 = view.findViewById(R.id.welcome_motivate_view);
                                                                        if (divider5 != null) {
                                                                            i = R.id.welcome_motivate_view_top_1;
                                                                            ImageView imageView3 = (ImageView) view.findViewById(R.id.welcome_motivate_view_top_1);
                                                                            if (imageView3 != null) {
                                                                                i = R.id.welcome_motivate_view_top_2;
                                                                                ImageView imageView4 = (ImageView) view.findViewById(R.id.welcome_motivate_view_top_2);
                                                                                if (imageView4 != null) {
                                                                                    i = R.id.welcome_motivate_view_top_3;
                                                                                    ImageView imageView5 = (ImageView) view.findViewById(R.id.welcome_motivate_view_top_3);
                                                                                    if (imageView5 != null) {
                                                                                        // Twenty-one arguments: the cast root first, then
                                                                                        // the twenty found views in lookup order.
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
        // getResourceName turns id i into its full package:type/entry name. That name is appended
        // to the StringDecoder.decode result to form the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }

    /**
     * The layout, given by its numeric resource id, is inflated with viewGroup as parent but not
     * attached by the inflater. When attachToParent is true it is added by hand, which requires a
     * non-null viewGroup. bind then validates every child before the binding is returned.
     */
    public static GuideSeekBarThreePointBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558647, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the ConstraintLayout that bind was given.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
