package nm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the content tabs: inflates getLayoutResId(), looks up the views in bindViews() and fills
 * them in setupContent(). getAnalyticsName() names the page for logging.
 */
public abstract class BaseContentFragment extends Fragment {
    protected View rootView;

    public abstract int getLayoutResId();

    public abstract void bindViews();

    public abstract void setupContent();

    public String getAnalyticsName() {
        return getClass().getSimpleName();
    }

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
        setupContent();
    }

    public View findView(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }
}
