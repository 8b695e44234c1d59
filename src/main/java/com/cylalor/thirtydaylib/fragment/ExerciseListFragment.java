/*
 * Shows the names of the exercises on one page of the manager's page list as a plain
 * one-line-per-row list. setPageIndex must be called before the view is built, because
 * onCreateView reads the index only then.
 */
package com.cylalor.thirtydaylib.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.cylalor.thirtydaylib.ThirtyDayManager;
import com.cylalor.thirtydaylib.model.ActionInfo;

import java.util.ArrayList;

/** The exercises of one page of ThirtyDayManager.pageList, by name. */
public class ExerciseListFragment extends Fragment {
    /**
     * Defaults to 0, so a fragment whose index was never set shows the first page.
     */
    private int pageIndex;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        ArrayList<String> names = new ArrayList<>();
        // The names are copied once, so later changes to the page's actions show only when the
        // view is built again.
        for (ActionInfo info : ThirtyDayManager.getInstance(getContext()).pageList.get(pageIndex).actions) {
            names.add(info.name);
        }
        // One row per name, using the platform's one-line text row layout.
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        return list;
    }
}
