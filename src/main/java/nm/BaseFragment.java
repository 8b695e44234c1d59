package nm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the history page: inflates getLayoutResId(), looks up the views in bindViews() and loads
 * them in initData().
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;

    public abstract int getLayoutResId();

    public abstract void bindViews();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        bindViews();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    public View findView(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }
}
