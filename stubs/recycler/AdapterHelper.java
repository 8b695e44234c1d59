// Stands in for the drag-and-drop list library's drag manager (advancedrecyclerview, not served): the adapter is
// used as it is and no drag is started.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterHelper {
    public RecyclerView.Adapter wrapAdapter(RecyclerView.Adapter adapter) {
        return adapter;
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
    }
}
