/*
 * Binds a ConstraintLayout holding two images and three text views, either from an existing view
 * via bind or by inflating the layout first. Both inflate overloads end in bind, which returns a
 * binding with all five children set or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import im.StringDecoder;
import loseweight.weightloss.workout.fitness.R;

public final class TwoImageTextBinding {
    public final ImageView firstImage;
    private final ConstraintLayout rootView;
    public final ImageView secondImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    private TwoImageTextBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }

    /**
     * Lookup order is iv_close, iv_update_img, tv_next, tv_tip, tv_title. These land in
     * firstImage, secondImage, firstText, secondText and thirdText in that order. The view itself
     * is cast to ConstraintLayout as the root.
     */
    public static TwoImageTextBinding bind(View view) {
        // If iv_close and iv_update_img are found but tv_next is not, i is R.id.tv_next when the
        // throw below runs.
        int i = R.id.iv_close;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
        if (imageView != null) {
            i = R.id.iv_update_img;
            ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_update_img);
            if (imageView2 != null) {
                i = R.id.tv_next;
                TextView textView = (TextView) view.findViewById(R.id.tv_next);
                if (textView != null) {
                    i = R.id.tv_tip;
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_tip);
                    if (textView2 != null) {
                        i = R.id.tv_title;
                        TextView textView3 = (TextView) view.findViewById(R.id.tv_title);
                        if (textView3 != null) {
                            return new TwoImageTextBinding((ConstraintLayout) view, imageView, imageView2, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }

    /**
     * Inflates with no parent and no attaching, so the root takes no layout parameters from a
     * parent until it is added somewhere.
     */
    public static TwoImageTextBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true needs a non-null viewGroup, because addView is called on it. With false,
     * viewGroup only serves the inflater as a parent for layout parameters, and may be null as the
     * one-argument overload passes.
     */
    public static TwoImageTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558529, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the ConstraintLayout that bind received.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
