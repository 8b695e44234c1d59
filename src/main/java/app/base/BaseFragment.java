/*
 * onCreateView inflates getLayoutId() and runs initViews before returning the root. onViewCreated
 * then runs setupAndRender, onReady and onViewReady, in that order. Each hook is empty here, so a
 * subclass overrides only the ones it needs.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the home pages: inflates getLayoutId(), lets the page look up its views (initViews) and
 * then fill them (setupAndRender, onReady, onViewReady).
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAndRender();
        onReady();
        onViewReady();
    }

    /**
     * rootView is set before initViews runs, so lookups work in every hook; only a call before
     * onCreateView gets null.
     */
    public View findView(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    public View findViewById(int id) {
        return findView(id);
    }

    public void initViews() {
    }

    public void setupAndRender() {
    }

    public void onReady() {
    }

    public void onViewReady() {
    }
}
