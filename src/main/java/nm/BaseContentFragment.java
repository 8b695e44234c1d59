package nm;

/**
 * Base of the content tabs: the same page base as the search page's (fi.BaseFragment), under the name the
 * tabs extend.
 */
public abstract class BaseContentFragment extends fi.BaseFragment {
}
