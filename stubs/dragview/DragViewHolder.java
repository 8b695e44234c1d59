// Stands in for the drag-and-drop list library's view holder (advancedrecyclerview, not served): a plain holder.
package dragview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DragViewHolder extends RecyclerView.ViewHolder {
    public DragViewHolder(View itemView) {
        super(itemView);
    }
}
