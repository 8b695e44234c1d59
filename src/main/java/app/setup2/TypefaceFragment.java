package app.setup2;

import android.widget.TextView;

import app.workout2.FontCache;
import base.BaseFragment;

public final class TypefaceFragment extends BaseFragment {
    @Override
    public void bindViews() {
        TextView textView = (TextView)this.findView(2131363770);
        textView.setTypeface(FontCache.getInstance().getPoppinsBold(this.getContext()));
        textView = (TextView)this.findView(2131363772);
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
