/*
 * Shows six level pages in a ViewPager, each an inflated item with a level icon and a background
 * that marks the selected level. instantiateItem records each page's container and icon by
 * position in two maps. setSelectedIndex and setAltIcons walk those maps to restyle pages already
 * created without rebuilding them.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import loseweight.weightloss.workout.fitness.R;

import java.util.HashMap;

/**
 * 锻炼水平设置
 */
public class LevelPagerAdapter extends PagerAdapter {
    private Context context;
    private int selectedIndex;
    /**
     * Chooses the icon set in setLevelIcon: true uses the img_levelN drawables, false the _a
     * variants.
     */
    private boolean useAltIcons;
    /**
     * Page position to its item_container view, filled in instantiateItem and read by
     * setSelectedIndex.
     */
    private HashMap<Integer, View> dotViews = new HashMap<>();
    private HashMap<Integer, ImageView> dotImages = new HashMap<>();

    public LevelPagerAdapter(Context context, int selectedIndex, boolean useAltIcons) {
        this.context = context;
        this.selectedIndex = selectedIndex;
        this.useAltIcons = useAltIcons;
    }

    /**
     * Positions 1 to 5 get their own level drawable; any other index, including 0, gets the level0
     * icon.
     */
    private void setLevelIcon(ImageView imageView, int index) {
        switch (index) {
            case 1:
                imageView.setImageResource(useAltIcons ? R.drawable.img_level1 : R.drawable.img_level1_a);
                break;
            case 2:
                imageView.setImageResource(useAltIcons ? R.drawable.img_level2 : R.drawable.img_level2_a);
                break;
            case 3:
                imageView.setImageResource(useAltIcons ? R.drawable.img_level3 : R.drawable.img_level3_a);
                break;
            case 4:
                imageView.setImageResource(useAltIcons ? R.drawable.img_level4 : R.drawable.img_level4_a);
                break;
            case 5:
                imageView.setImageResource(useAltIcons ? R.drawable.img_level5 : R.drawable.img_level5_a);
                break;
            default:
                imageView.setImageResource(useAltIcons ? R.drawable.img_level0 : R.drawable.img_level0_a);
                break;
        }
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object view) {
        viewGroup.removeView((View) view);
    }

    /**
     * Fixed at six pages, positions 0 to 5, which covers level0 through level5 in setLevelIcon.
     */
    @Override
    public int getCount() {
        // select levels
        return 6;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        View view = View.inflate(context, R.layout.item_level, null);
        View container = view.findViewById(R.id.item_container);
        dotViews.put(position, container);

        ImageView imageView = view.findViewById(R.id.item_image);
        dotImages.put(position, imageView);

        // Resource 0 clears the background, so only the page equal to selectedIndex shows the
        // selected frame.
        container.setBackgroundResource(position == selectedIndex ? R.drawable.bg_level_selected : 0);
        setLevelIcon(imageView, position);
        // The same view is added to the pager and returned as the key object, which
        // isViewFromObject compares by identity.
        viewGroup.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public void setAltIcons(boolean alt) {
        this.useAltIcons = alt;
        // Only pages created so far are refreshed; pages made later read the new flag in
        // instantiateItem.
        for (Integer index : dotImages.keySet()) {
            ImageView imageView = dotImages.get(index);
            setLevelIcon(imageView, index);
        }
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        for (Integer i : dotViews.keySet()) {
            // At most one recorded page gets the selected background; if index is not among the
            // created pages, all of them are cleared.
            if (i == index) {
                dotViews.get(i).setBackgroundResource(R.drawable.bg_level_selected);
            } else {
                dotViews.get(i).setBackgroundResource(0);
            }
        }
    }
}
