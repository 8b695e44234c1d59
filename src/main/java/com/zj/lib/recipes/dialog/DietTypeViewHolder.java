/*
 * Holds the views of one diet row and turns a tap anywhere on the row into a selection callback to
 * the listener the adapter assigned.
 */
package com.zj.lib.recipes.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zj.lib.recipes.R;

public class DietTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final View itemLayout;
    public final CheckBox checkBox;
    public final TextView titleView;
    public final TextView descriptionView;
    public OnDietTypeSelectedListener listener;


    public DietTypeViewHolder(View itemView) {
        super(itemView);
        this.itemLayout = itemView.findViewById(R.id.item_view);
        checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        titleView = (TextView) itemView.findViewById(R.id.title);
        descriptionView = (TextView) itemView.findViewById(R.id.description);
        // The whole row, not only the checkbox, receives the click.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap on a row whose checkbox is already checked is ignored, so a row tap cannot clear
        // the selection; otherwise the tapped position is passed with true.
        if (listener != null && !checkBox.isChecked()) {
            listener.onDietTypeSelected(getLayoutPosition(), !checkBox.isChecked());
        }
    }

    public interface OnDietTypeSelectedListener {
        void onDietTypeSelected(int position, boolean isChecked);
    }
}
