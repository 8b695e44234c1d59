/*
 * Lists two diet choices, standard (id 0) and vegetarian (id 1), as a single-choice list. The
 * stored vegetarian flag decides which one starts selected. Each bound view holder reports taps
 * back through onDietTypeSelected, which updates the selection flags and rebinds every row.
 * getSelectedType then reads the result.
 */
package com.zj.lib.recipes.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.diet.DietType;

import prefs.IapUtils;

import com.zj.lib.recipes.R;

import java.util.ArrayList;
import java.util.List;

public class DietTypeAdapter extends RecyclerView.Adapter<DietTypeViewHolder> implements DietTypeViewHolder.OnDietTypeSelectedListener {

    private final List<DietType> dietTypes = new ArrayList<>();

    public DietTypeAdapter(Context context) {

        boolean vegetarian = IapUtils.isVegetarian(context);
        // Exactly one of the two starts selected: standard when the vegetarian flag is false,
        // vegetarian when it is true.
        dietTypes.add(new DietType(0, context.getResources().getString(R.string.recipes_standard),
                context.getResources().getString(R.string.recipes_standard_desc), !vegetarian));
        dietTypes.add(new DietType(1, context.getResources().getString(R.string.recipes_vegetarian),
                context.getResources().getString(R.string.recipes_vegetarian_desc), vegetarian));
    }

    @Override
    public DietTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recipes_item_diet_type, parent, false);
        return new DietTypeViewHolder(itemView);
    }

    /**
     * 数据绑定的地方,参数position,指的是当前列表项的位置
     */
    @Override//绑定视图，即为View设定数据
    public void onBindViewHolder(DietTypeViewHolder holder, int position) {
        DietType dietType = dietTypes.get(position);
        boolean selected = dietType.isSelected();
        holder.checkBox.setChecked(selected);
        // The selected row also gets a bold title, so the choice shows beyond the checkbox alone.
        if (selected) {
            holder.titleView.setTypeface(null, Typeface.BOLD);
        } else {
            holder.titleView.setTypeface(null, Typeface.NORMAL);
        }
        holder.titleView.setText(dietType.getName());
        holder.descriptionView.setText(dietType.getCode());
        // The listener is set again on every bind, because holders are recycled between positions.
        holder.listener = this;
    }

@Override
//获取数据的长度
public int getItemCount() {
    return dietTypes.size();
}

@Override
public void onDietTypeSelected(int position, boolean isChecked) {
    // The tapped position gets isChecked and every other row its opposite; the holder only calls
    // with true, so tapping vegetarian (1) leaves standard false and vegetarian true.
    for (int i = 0; i < dietTypes.size(); i++) {
        if (i == position) {
            //选中的类型
            dietTypes.get(i).setSelected(isChecked);

        } else {
            dietTypes.get(i).setSelected(!isChecked);
        }
    }
    // Rebinds all rows so the checkboxes and title weights match the new flags.
    notifyDataSetChanged();
    }

    /**
     * 如果是vegetarian，type 1，如果是普通的是type 0
     * @return diet type的id
     */
    public int getSelectedType() {
        for (DietType dietType : dietTypes) {
            if (dietType.isSelected()) {
                return dietType.getId();
            }
        }
        // Falls back to 0, the standard id, when no entry is selected.
        return 0;
    }

}
