// Stands in for the drag-and-drop list library's adapter interface (advancedrecyclerview, not served): the
// members the app's adapters implement; nothing drives a drag under this build.
package drag;

import androidx.recyclerview.widget.RecyclerView;

public interface DragAdapter<VH extends RecyclerView.ViewHolder> {
    void onItemMove(int fromPosition, int toPosition);

    void onItemSwiped(int position);

    void onItemStateChanged(int fromPosition, int toPosition, boolean result);

    boolean canSwapWith(int draggingPosition, int dropPosition);

    boolean canDrop(VH holder, int position, int x, int y);

    DragRange getRowState(VH holder, int position);
}
