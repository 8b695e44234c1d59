package selection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * Expandable rows of a list: a holder shows its expand view when its position is selected;
 * tapping a row toggles it.
 */
public final class SelectionTracker {

    private SelectionTracker() {
    }

    /** A row that can be expanded. */
    public interface SelectableHolder {
        View getContentView();

        View getClickView();

        View getExpandView();
    }

    /** The positions that are expanded. */
    public static class SelectionSet<H extends RecyclerView.ViewHolder & SelectableHolder> {
        private final Set<Integer> selected = new HashSet<>();

        public void toggle(int position) {
            if (!selected.remove(position)) {
                selected.add(position);
            }
        }

        public void bind(H holder, int position) {
            View expand = holder.getExpandView();
            if (expand != null) {
                expand.setVisibility(selected.contains(position) ? View.VISIBLE : View.GONE);
            }
        }
    }
}
