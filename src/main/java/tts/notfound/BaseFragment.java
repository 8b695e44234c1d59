/*
 * Base fragment that inflates the layout named by getLayoutId and keeps both the inflated root and
 * the attached activity. Once the activity is created, it runs initData and then initViews.
 * Subclasses supply the layout id and override the two init hooks. The view cache is emptied when
 * the view is destroyed.
 */
package tts.notfound;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment {

    public View rootView;

    protected Activity activity;

    public BaseFragment() {
        viewCache = new LinkedHashMap<>();
    }

    public abstract int getLayoutId();

    public void clearViewCache() {
        viewCache.clear();
    }


    public void initData() {

    }

    public void initViews() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the root view already exists. initData comes before
        // initViews so that views can be filled from loaded data.
        initData();

        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onAttach(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onAttach(activity);
        setActivity(activity);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the fragment machinery adds the returned view to the container
        // rather than this call.
        View v= inflater.inflate(getLayoutId(), container, false);
        Intrinsics.checkNotNullExpressionValue(v,"inflater.inflate(getLayout(), container, false)");
        setRootView(v);
        return getRootView();
    }

    public final View getRootView() {
        View view = rootView;
        if (view != null) {
            return view;
        }
        // This throws when the root is read before onCreateView has set it; the return of null
        // below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
        return null;
    }

    protected final void setActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        this.activity = activity;
    }

    public final void setRootView(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        rootView = view;
    }

    public Map<Integer, View> viewCache;

}
