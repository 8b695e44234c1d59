package nm;

/**
 * Base of the history page: the search page's base (fi.BaseFragment), whose views are loaded in initData().
 */
public abstract class BaseFragment extends fi.BaseFragment {

    public abstract void initData();

    @Override
    public void setupContent() {
        initData();
    }
}
