/*
 * Builds one centred text page per counting mode and keeps the live pages by position, so the
 * highlighted page can change without rebuilding them; setSelectedPage restyles existing pages and
 * instantiateItem styles new ones by the same rule.
 */
package elvolor;

import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.cylalor.thirtydaylib.R;

/**
 * The three counting modes as pages: 0 countdown, 1 no counting, 2 tempo counting. The selected
 * page is drawn fully opaque, the others faded.
 */
public class CountingPagerAdapter extends PagerAdapter {
    private static final int[] TITLES = {R.string.countdown, R.string.no_counting, R.string.tempo_counting};
    private static final float FADED_ALPHA = 0.4f;

    private final Context context;
    private final int textColor;
    /**
     * Pages the pager currently holds, keyed by position; entries are added in instantiateItem and
     * removed in destroyItem, so only live views get restyled.
     */
    private final SparseArray<View> pages = new SparseArray<>();
    private int selectedPage;

    public CountingPagerAdapter(Context context, int selectedPage, int textColor) {
        this.context = context;
        this.selectedPage = selectedPage;
        this.textColor = textColor;
    }

    public void setSelectedPage(int position) {
        selectedPage = position;
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).setAlpha(pages.keyAt(i) == position ? 1f : FADED_ALPHA);
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setGravity(Gravity.CENTER);
        page.setTextColor(textColor);
        page.setTextSize(20);
        // The modulo lets positions beyond three reuse the titles; e.g. position 7 shows
        // TITLES[1], no counting.
        page.setText(TITLES[position % TITLES.length]);
        // Compared with the raw position, not the mode, so when positions outnumber the titles
        // only the exact selected page is opaque.
        page.setAlpha(position == selectedPage ? 1f : FADED_ALPHA);
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pages.put(position, page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        pages.remove(position);
    }
}
