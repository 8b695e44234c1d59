/*
 * Builds each row as a plain TextView in code. The map's "type" value picks both the row style and
 * the string shown. No other map entry is read. Gender changes only the text of type 7.
 */
package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalor.thirtydaylib.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Rows of the subscription plan list. Each entry carries its row type under "type": 1 is the
 * heading, 4 to 9 are the plan highlights.
 */
public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.RowHolder> {
    private static final int TYPE_HEADER = 1;

    private final Context context;
    private final ArrayList<LinkedHashMap<String, Object>> items;
    /** 1 male, 0 female, anything else unknown. */
    private final int gender;

    public PlanAdapter(Context context, ArrayList<LinkedHashMap<String, Object>> items, int gender) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and getItemViewType never see null.
        this.items = items != null ? items : new ArrayList<LinkedHashMap<String, Object>>();
        this.gender = gender;
    }

    @Override
    public int getItemViewType(int position) {
        Object type = items.get(position).get("type");
        // A missing or non-Integer type becomes 0. That gives body styling and the default
        // full-body text.
        return type instanceof Integer ? (Integer) type : 0;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        TextView row = new TextView(parent.getContext());
        // The padding is 16dp on the sides and half of that on top and bottom. At density 2.0 that
        // is 32 px and 16 px.
        int padding = (int) (16 * density);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        // Header rows are 22sp bold; every other type is 15sp.
        if (viewType == TYPE_HEADER) {
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            row.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // The type is read again at bind time, and textFor maps it to a string resource id.
        holder.text.setText(textFor(getItemViewType(position)));
    }

    private int textFor(int type) {
        switch (type) {
            case TYPE_HEADER:
                return R.string.go_premium;
            case 4:
                return R.string.tip_pro_plan_2;
            case 5:
                return R.string.tip_pro_plan_3;
            case 6:
                return R.string.tip_pro_plan_4;
            case 7:
                // Gender 1 gets the arm tip. Gender 0, and any other value, gets the butt tip.
                return gender == 1 ? R.string.tip_pro_plan_arm : R.string.tip_pro_plan_butt;
            case 8:
                return R.string.tip_pro_plan_abs;
            // Covers 0, 2, 3, 9 and any other unlisted type.
            default:
                return R.string.tip_pro_plan_full_body;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView text;

        RowHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
