package listing;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The last row of a plan's day list; tapping it runs the given listener.
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {
    public final View footerView;

    public FooterViewHolder(Context context, View itemView, View.OnClickListener listener) {
        super(itemView);
        this.footerView = itemView;
        if (listener != null) {
            itemView.setOnClickListener(listener);
        }
    }
}
