/*
 * Applies FontCache's bold and medium Poppins typefaces to two text views in its layout; the work
 * happens in bindViews, and setupViews is left empty.
 */
package app.setup2;

import android.widget.TextView;

import app.workout2.FontCache;
import base.BaseFragment;
import loseweight.weightloss.workout.fitness.R;

public final class TypefaceFragment extends BaseFragment {
    @Override
    public void bindViews() {
        TextView textView = (TextView)this.findView(R.id.tv_view9_text1);
        textView.setTypeface(FontCache.getInstance().getPoppinsBold(this.getContext()));
        textView = (TextView)this.findView(R.id.tv_view9_text3);
        textView.setTypeface(FontCache.getInstance().getPoppinsMedium(this.getContext()));
    }

    @Override
    public int getLayoutId() {
        return 2131558642;
    }

    @Override
    public void setupViews() {
    }
}
