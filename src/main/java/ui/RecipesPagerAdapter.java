/*
 * Supplies a view pager with one page per RecipeDay, building each page's fragment from its day
 * and titling the page with the day's name. Days are collected through addPage, and clear empties
 * everything and calls notifyDataSetChanged; addPage does not notify the pager itself.
 * instantiateItem and destroyItem keep a position-to-fragment map so that getFragment can reach
 * the pages the pager currently holds.
 */
package ui;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import model.RecipeDay;
import recipes.ui.DayRecipesFragment;

/**
 * Pages of the weekly shopping list, one DayRecipesFragment per day, titled with the day's name.
 */
public class RecipesPagerAdapter extends FragmentStatePagerAdapter {

    private final List<RecipeDay> pages = new ArrayList<>();
    /**
     * Holds only the fragments the pager has live: filled in instantiateItem and emptied in
     * destroyItem, so a lookup for an off-screen page gives null.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    /**
     * Index into pages; stays 0 when no added day is marked selected, and when several are marked,
     * the last one wins.
     */
    private int selectedPage = 0;

    public RecipesPagerAdapter(FragmentManager fragmentManager) {
        // With this behaviour only the visible page's fragment is resumed; the others are held at
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void clear() {
        pages.clear();
        fragments.clear();
        selectedPage = 0;
        notifyDataSetChanged();
    }

    /**
     * Adds a day; selected marks the page the list opens on.
     */
    public void addPage(RecipeDay day, boolean selected) {
        if (selected) {
            // Read before the add, so it is the index the new day will take, e.g. 3 when three
            // days are already in the list.
            selectedPage = pages.size();
        }
        pages.add(day);
    }

    public int getPageCount() {
        return pages.size();
    }

    /**
     * The fragment showing this page, or null while it is not created.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return DayRecipesFragment.newInstance(pages.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass returns the fragment it already has for this position or one made via
        // getItem; recording it here keeps getFragment in step.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the superclass drops the fragment, so the map never holds a page the
        // pager has let go.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String name = pages.get(position).getName();
        // A day without a name gets an empty title instead of null.
        return name == null ? "" : name;
    }
}
