/*
 * Binds the views of one ConstraintLayout row to typed fields, so callers reach its children
 * without repeated lookups. A caller either passes an existing view to bind or calls inflate,
 * which builds the layout and then runs bind on it. Both paths end in the private constructor. A
 * lookup that finds nothing aborts with a NullPointerException naming the first missing id, so
 * every field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import im.StringDecoder;
import loseweight.weightloss.workout.fitness.R;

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

    /**
     * Looks up the seven children in a fixed order, each inside the success branch of the one
     * before. It builds the binding only when all of them are found; any miss falls through to the
     * throw below. The passed view must itself be a ConstraintLayout, because it is cast to one to
     * become the root.
     */
    public static ConstraintItemBinding bind(View view) {
        // Holds the id currently being looked up, so after a miss it names exactly that child. For
        // example, if both images are found but tv_welcome_part is not, i is R.id.tv_welcome_part
        // when the throw runs.
        int i = R.id.cl_action_part;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cl_action_part);
        if (constraintLayout != null) {
            i = R.id.iv_welcome_part_arrow;
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_welcome_part_arrow);
            if (imageView != null) {
                i = R.id.iv_welcome_part_number;
                ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_welcome_part_number);
                if (imageView2 != null) {
                    i = R.id.tv_welcome_part;
                    TextView textView = (TextView) view.findViewById(R.id.tv_welcome_part);
                    if (textView != null) {
                        i = R.id.tv_welcome_part_number;
                        TextView textView2 = (TextView) view.findViewById(R.id.tv_welcome_part_number);
                        if (textView2 != null) {
                            i = R.id.tv_welcome_part_title;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tv_welcome_part_title);
                            if (appCompatTextView != null) {
                                i = R.id.v_welcome_part_number_line;
                                View divider = view.findViewById(R.id.v_welcome_part_number_line);
                                if (divider != null) {
                                    // Arguments follow the lookup order, so cl_action_part lands
                                    // in contentLayout and v_welcome_part_number_line in divider.
                                    return new ConstraintItemBinding((ConstraintLayout) view, constraintLayout, imageView, imageView2, textView, textView2, appCompatTextView, divider);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the missing id, in the form package:id/entry, and
        // that name ends the exception message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }

    /**
     * Inflates with viewGroup as parent but without letting the inflater attach, so the parent can
     * supply layout parameters. Attaching is done by hand only when attachToParent is true, which
     * then needs a non-null viewGroup for addView. The new view then goes through bind, so a
     * layout missing a child fails here too.
     */
    public static ConstraintItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558644, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the view given to bind, the top-level view of the layout.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
