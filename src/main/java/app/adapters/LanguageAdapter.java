/*
 * Fills a list widget with the languages from LocaleManager. Each row gets a background and
 * divider visibility based on whether it is the first row, the last row or a middle row, and a
 * check icon that is highlighted only at selPosition. The count and the labels are read from
 * LocaleManager on every call, so a change to that list shows up the next time the widget redraws.
 * Row views are recycled through a ViewHolder kept as the view's tag.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.workout2.FontCache;

import language.LocaleManager;

import loseweight.weightloss.workout.fitness.R;

public class LanguageAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Index of the row that gets the highlighted check icon. A value outside the list highlights
     * no row.
     */
    private final int selPosition;

    public LanguageAdapter(Context context, int selPosition) {
        this.context = context;
        this.selPosition = selPosition;
    }

    @Override
    public int getCount() {
        return LocaleManager.getLanguages().size();
    }

    @Override
    public String getItem(int position) {
        return LocaleManager.getLanguages().get(position).toString();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            // Inflating with a null parent means the root layout params from the item layout are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.language_item, null);
            viewHolder = new ViewHolder();

            // The lookups happen only once per inflated row; later binds reuse the cached
            // references through the tag.
            viewHolder.topDivider = convertView.findViewById(R.id.view_top_line);

            viewHolder.rowBackground = convertView.findViewById(R.id.icon_background);

            viewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.icon_alt);

            viewHolder.labelText = (TextView) convertView.findViewById(R.id.primary_text);

            viewHolder.bottomDivider = convertView.findViewById(R.id.badge);
            viewHolder.footerLine = convertView.findViewById(R.id.view_bottom_line);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = ((ViewHolder) convertView.getTag());
        }

        // With a single language, position 0 is also the last index, and this first-row branch
        // wins, so that row shows the top divider and hides the footer line.
        if (position == 0) {
            viewHolder.topDivider.setVisibility(View.VISIBLE);
            viewHolder.rowBackground.setBackgroundResource(R.drawable.premium_background);

            viewHolder.bottomDivider.setVisibility(View.VISIBLE);
            viewHolder.footerLine.setVisibility(View.GONE);
        } else if (position == (getCount() - 1)) {
            viewHolder.topDivider.setVisibility(View.GONE);
            viewHolder.rowBackground.setBackgroundResource(R.drawable.circle_gray);
            viewHolder.bottomDivider.setVisibility(View.GONE);
            viewHolder.footerLine.setVisibility(View.VISIBLE);

        } else {
            viewHolder.topDivider.setVisibility(View.GONE);
            viewHolder.rowBackground.setBackgroundResource(R.color.premium_background_middle);
            viewHolder.bottomDivider.setVisibility(View.VISIBLE);
            viewHolder.footerLine.setVisibility(View.GONE);
        }

        // The font is set again on every bind, not only when the row is inflated.
        viewHolder.labelText.setTypeface(FontCache.getInstance().getTextFont(context));
        viewHolder.labelText.setText(getItem(position));
        // Every row that is not selected gets the gray variant, so recycled rows never keep a
        // stale highlight.
        viewHolder.checkIcon.setImageResource(position == selPosition ? R.drawable.rounded_ok_circle : R.drawable.rounded_ok_circle_gary);

        return convertView;
    }

    class ViewHolder {
        View topDivider;
        ImageView checkIcon;
        TextView labelText;
        View rowBackground;
        View bottomDivider;
        View footerLine;
    }
}
