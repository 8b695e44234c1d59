package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import im.StringDecoder;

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

    public static TwoImageTextBinding bind(View view) {
        int i = 2131362591;
        ImageView imageView = (ImageView) view.findViewById(2131362591);
        if (imageView != null) {
            i = 2131362658;
            ImageView imageView2 = (ImageView) view.findViewById(2131362658);
            if (imageView2 != null) {
                i = 2131363611;
                TextView textView = (TextView) view.findViewById(2131363611);
                if (textView != null) {
                    i = 2131363676;
                    TextView textView2 = (TextView) view.findViewById(2131363676);
                    if (textView2 != null) {
                        i = 2131363699;
                        TextView textView3 = (TextView) view.findViewById(2131363699);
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

    public static TwoImageTextBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static TwoImageTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558529, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
