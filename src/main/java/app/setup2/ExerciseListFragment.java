package app.setup2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapters.SelectionAdapter;

import app.rates.ProfileState;
import app.workout2.FontCache;
import app.workout2.ItemCatalog;

import base.BaseFragment;
import ml.l_2;
import im.StringDecoder;

import yk.j_2;
import yk.n_2;

import zk.e0_2;

public final class ExerciseListFragment extends BaseFragment {

    private AppCompatTextView titleView;
    private RecyclerView recyclerView;
    private List<HashMap<String, Object>> items = new ArrayList();

    // Reuses the stored list when it has entries; otherwise builds the five default entries.
    private final void loadItems() {
        ProfileState profileState = ProfileState.INSTANCE;
        if (profileState.getDayLog().size() > 0) {
            this.items = profileState.getDayLog();
            return;
        }
        if (!isAdded()) {
            return;
        }
        this.items.clear();
        List<HashMap<String, Object>> list = this.items;
        j_2 textEntry = n_2.a(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        j_2 numberEntry = n_2.a(StringDecoder.decode("", ""), 1);
        j_2 iconEntry = n_2.a(StringDecoder.decode("", ""), 2131231552);
        String str = StringDecoder.decode("", "");
        ItemCatalog itemCatalog = ItemCatalog.INSTANCE;
        Context context = requireContext();
        l_2.e(context, StringDecoder.decode("", ""));
        list.add(e0_2.e(textEntry, numberEntry, iconEntry, n_2.a(str, itemCatalog.getLabel(context, StringDecoder.decode("", ""))), n_2.a(StringDecoder.decode("", ""), Boolean.FALSE)));
        List<HashMap<String, Object>> list2 = this.items;
        j_2 textEntry2 = n_2.a(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        j_2 numberEntry2 = n_2.a(StringDecoder.decode("", ""), 1);
        j_2 iconEntry2 = n_2.a(StringDecoder.decode("", ""), 2131231553);
        String str2 = StringDecoder.decode("", "");
        Context context2 = requireContext();
        l_2.e(context2, StringDecoder.decode("", ""));
        list2.add(e0_2.e(textEntry2, numberEntry2, iconEntry2, n_2.a(str2, itemCatalog.getLabel(context2, StringDecoder.decode("", ""))), n_2.a(StringDecoder.decode("", ""), Boolean.FALSE)));
        List<HashMap<String, Object>> list3 = this.items;
        j_2 textEntry3 = n_2.a(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        j_2 numberEntry3 = n_2.a(StringDecoder.decode("", ""), 1);
        j_2 iconEntry3 = n_2.a(StringDecoder.decode("", ""), 2131231551);
        String str3 = StringDecoder.decode("", "");
        Context context3 = requireContext();
        l_2.e(context3, StringDecoder.decode("", ""));
        list3.add(e0_2.e(textEntry3, numberEntry3, iconEntry3, n_2.a(str3, itemCatalog.getLabel(context3, StringDecoder.decode("", ""))), n_2.a(StringDecoder.decode("", ""), Boolean.FALSE)));
        List<HashMap<String, Object>> list4 = this.items;
        j_2 textEntry4 = n_2.a(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        j_2 numberEntry4 = n_2.a(StringDecoder.decode("", ""), 1);
        j_2 iconEntry4 = n_2.a(StringDecoder.decode("", ""), 2131231550);
        String str4 = StringDecoder.decode("", "");
        Context context4 = requireContext();
        l_2.e(context4, StringDecoder.decode("", ""));
        list4.add(e0_2.e(textEntry4, numberEntry4, iconEntry4, n_2.a(str4, itemCatalog.getLabel(context4, StringDecoder.decode("", ""))), n_2.a(StringDecoder.decode("", ""), Boolean.FALSE)));
        List<HashMap<String, Object>> list5 = this.items;
        j_2 textEntry5 = n_2.a(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        j_2 numberEntry5 = n_2.a(StringDecoder.decode("", ""), 1);
        j_2 iconEntry5 = n_2.a(StringDecoder.decode("", ""), 2131231554);
        String str5 = StringDecoder.decode("", "");
        Context context5 = requireContext();
        l_2.e(context5, StringDecoder.decode("", ""));
        list5.add(e0_2.e(textEntry5, numberEntry5, iconEntry5, n_2.a(str5, itemCatalog.getLabel(context5, StringDecoder.decode("", ""))), n_2.a(StringDecoder.decode("", ""), Boolean.FALSE)));
    }

    @Override
    public void initViews() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findView(2131363977);
        this.titleView = appCompatTextView;
        if (appCompatTextView != null) {
            appCompatTextView.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        }
        View listView = findView(2131363199);
        l_2.d(listView, StringDecoder.decode("", ""));
        this.recyclerView = (RecyclerView) listView;
    }

    @Override
    public int getLayoutId() {
        return 2131558646;
    }

    @Override
    public void setupViews() {
        loadItems();
        Context context = requireContext();
        l_2.e(context, StringDecoder.decode("", ""));
        SelectionAdapter selectionAdapter = new SelectionAdapter(context, this.items);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(selectionAdapter);
        }
    }
}
