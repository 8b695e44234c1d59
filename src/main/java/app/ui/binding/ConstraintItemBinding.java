package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import im.StringDecoder;

public final class ConstraintItemBinding {
    public final ConstraintLayout contentLayout;
    public final View divider;
    public final ImageView firstImage;
    private final ConstraintLayout rootView;
    public final ImageView secondImage;
    public final TextView firstText;
    public final TextView secondText;
    public final AppCompatTextView titleText;

    private ConstraintItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, AppCompatTextView appCompatTextView, View view) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.firstText = textView;
        this.secondText = textView2;
        this.titleText = appCompatTextView;
        this.divider = view;
    }

    public static ConstraintItemBinding bind(View view) {
        int i = 2131362105;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(2131362105);
        if (constraintLayout != null) {
            i = 2131362686;
            ImageView imageView = (ImageView) view.findViewById(2131362686);
            if (imageView != null) {
                i = 2131362687;
                ImageView imageView2 = (ImageView) view.findViewById(2131362687);
                if (imageView2 != null) {
                    i = 2131363802;
                    TextView textView = (TextView) view.findViewById(2131363802);
                    if (textView != null) {
                        i = 2131363803;
                        TextView textView2 = (TextView) view.findViewById(2131363803);
                        if (textView2 != null) {
                            i = 2131363804;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131363804);
                            if (appCompatTextView != null) {
                                i = 2131363845;
                                View divider = view.findViewById(2131363845);
                                if (divider != null) {
                                    return new ConstraintItemBinding((ConstraintLayout) view, constraintLayout, imageView, imageView2, textView, textView2, appCompatTextView, divider);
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

    public static ConstraintItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558644, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
