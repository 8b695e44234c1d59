package app.setup2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapters.SelectionAdapter;

import app.base.BaseFragment;

import app.rates.ProfileState;

import im.StringDecoder;

import app.workout2.FontCache;

import app.workout2.ItemCatalog;

import ml.l_2;

import yk.n_2;

import zk.e0_2;

public final class ItemListFragment extends BaseFragment {

    private AppCompatTextView titleView;

    private RecyclerView recyclerView;

    private List<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();

    @Override
    public int getLayoutId() {
        return 2131558643;
    }

    @Override
    public void bindViews() {
        View titleCandidate = this.findView(2131363998);
        AppCompatTextView appCompatTextView = (AppCompatTextView)titleCandidate;
        AppCompatTextView appCompatTextView2 = appCompatTextView;
        this.titleView = appCompatTextView2;
        if (appCompatTextView2 != null) {
            appCompatTextView.setTypeface(FontCache.getInstance().getPoppinsBold(this.getContext()));
        }
        View view = this.findView(2131363199);
        l_2.d(view, StringDecoder.decode("", ""));
        this.recyclerView = (RecyclerView)view;
    }

    // Uses the stored entries when present, otherwise builds the four default entries.
    private final void loadItems() {
        if (ProfileState.INSTANCE.getEntries().size() > 0) {
            this.items = ProfileState.INSTANCE.getEntries();
            return;
        }
        if (!this.isAdded()) {
            return;
        }
        this.items.clear();
        this.items.add(e0_2.e(n_2.a(StringDecoder.decode("", ""), StringDecoder.decode("", "")), n_2.a(StringDecoder.decode("", ""), 1), n_2.a(StringDecoder.decode("", ""), 2131231536), n_2.a(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(this.requireContext(), StringDecoder.decode("", ""))), n_2.a(StringDecoder.decode("", ""), false)));
        this.items.add(e0_2.e(n_2.a(StringDecoder.decode("", ""), StringDecoder.decode("", "")), n_2.a(StringDecoder.decode("", ""), 1), n_2.a(StringDecoder.decode("", ""), 2131231538), n_2.a(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(this.requireContext(), StringDecoder.decode("", ""))), n_2.a(StringDecoder.decode("", ""), false)));
        this.items.add(e0_2.e(n_2.a(StringDecoder.decode("", ""), StringDecoder.decode("", "")), n_2.a(StringDecoder.decode("", ""), 1), n_2.a(StringDecoder.decode("", ""), 2131231537), n_2.a(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(this.requireContext(), StringDecoder.decode("", ""))), n_2.a(StringDecoder.decode("", ""), false)));
        this.items.add(e0_2.e(n_2.a(StringDecoder.decode("", ""), StringDecoder.decode("", "")), n_2.a(StringDecoder.decode("", ""), 1), n_2.a(StringDecoder.decode("", ""), 2131231535), n_2.a(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(this.requireContext(), StringDecoder.decode("", ""))), n_2.a(StringDecoder.decode("", ""), false)));
    }

    @Override
    public void setupContent() {
        this.loadItems();
        Context context = this.requireContext();
        l_2.e(context, StringDecoder.decode("", ""));
        SelectionAdapter adapter2 = new SelectionAdapter(context, this.items);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter2);
        }
    }
}
