/*
 * Backs a fragment pager with two parallel lists, fragments and titles. addFragment appends to
 * both together, so index i always maps to one fragment and its title. The page count follows the
 * fragment list. getFragments returns the live list itself, so changes made through it also change
 * what the adapter reports.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public TabFragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    public void addFragment(String title, Fragment fragment) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    public List<Fragment> getFragments() {
        return this.fragments;
    }
}
