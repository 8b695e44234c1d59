package base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: inflates the layout the subclass names, lets it look up its views
 * (bindViews, initViews) and then fill them (setupViews, initData, initContent, onViewReady,
 * onPageReady) once the view exists.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected boolean isClickLocked;

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutResId() {
        return getLayoutId();
    }

    public String getFragmentTitle() {
        return getClass().getSimpleName();
    }

    public String getTitle() {
        return getFragmentTitle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutResId();
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        rootView = inflater.inflate(layoutId, container, false);
        bindViews();
        initViews();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        initData();
        initContent();
        onViewReady();
        onPageReady();
    }

    public View findView(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    /** Ignores the page's clicks for a moment after one, as BaseActivity's lockKeysBriefly does for keys. */
    public void lockClicks() {
        isClickLocked = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> isClickLocked = false, 400);
    }

    public void bindViews() {
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void initData() {
    }

    public void initContent() {
    }

    public void onViewReady() {
    }

    public void onPageReady() {
    }
}
