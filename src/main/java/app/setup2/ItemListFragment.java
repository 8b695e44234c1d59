/*
 * Shows a list of entries in a RecyclerView. bindViews looks up a title text view and the list
 * container, then setupViews fills the items field and hands it to a SelectionAdapter. The list
 * comes from ProfileState when it already holds entries; otherwise it is rebuilt as four maps that
 * share the same five keys. If bindViews has not found the container, setupViews still builds the
 * adapter but never attaches it.
 */
package app.setup2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapters.SelectionAdapter;

import base.BaseFragment;

import app.rates.ProfileState;

import im.StringDecoder;

import app.workout2.FontCache;

import app.workout2.ItemCatalog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;
import loseweight.weightloss.workout.fitness.R;

public final class ItemListFragment extends BaseFragment {

    private AppCompatTextView titleView;

    private RecyclerView recyclerView;

    /**
     * Each entry is a map of five pairs. The list starts empty, so the adapter still gets a list
     * even if loadItems returns early.
     */
    private List<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();

    @Override
    public int getLayoutId() {
        return 2131558643;
    }

    @Override
    public void bindViews() {
        View titleCandidate = this.findView(R.id.welcome_view0_tv_top_text);
        AppCompatTextView appCompatTextView = (AppCompatTextView)titleCandidate;
        AppCompatTextView appCompatTextView2 = appCompatTextView;
        this.titleView = appCompatTextView2;
        // The cast passes null through, so a missing title view just skips the typeface.
        if (appCompatTextView2 != null) {
            appCompatTextView.setTypeface(FontCache.getInstance().getPoppinsBold(this.getContext()));
        }
        View view = this.findView(R.id.rv_container);
        // Unlike the title, a missing container fails here rather than later, during adapter
        // setup.
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode("", ""));
        this.recyclerView = (RecyclerView)view;
    }

    // Uses the stored entries when present, otherwise builds the four default entries.
    private final void loadItems() {
        // A non-empty saved list replaces the field outright, and no defaults are built.
        if (ProfileState.INSTANCE.getEntries().size() > 0) {
            this.items = ProfileState.INSTANCE.getEntries();
            return;
        }
        // requireContext below throws when the fragment is not attached, so when detached items
        // keeps its earlier contents.
        if (!this.isAdded()) {
            return;
        }
        // Clearing first keeps repeated calls from stacking a second set of four defaults.
        this.items.clear();
        // Each default map holds five pairs: a decoded string value, the integer 1, a fixed
        // integer that differs per entry, a label looked up in ItemCatalog, and false.
        this.items.add(MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), StringDecoder.decode("", "")), TuplesKt.to(StringDecoder.decode("", ""), 1), TuplesKt.to(StringDecoder.decode("", ""), 2131231536), TuplesKt.to(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(this.requireContext(), StringDecoder.decode("", ""))), TuplesKt.to(StringDecoder.decode("", ""), false)));
        this.items.add(MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), StringDecoder.decode("", "")), TuplesKt.to(StringDecoder.decode("", ""), 1), TuplesKt.to(StringDecoder.decode("", ""), 2131231538), TuplesKt.to(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(this.requireContext(), StringDecoder.decode("", ""))), TuplesKt.to(StringDecoder.decode("", ""), false)));
        this.items.add(MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), StringDecoder.decode("", "")), TuplesKt.to(StringDecoder.decode("", ""), 1), TuplesKt.to(StringDecoder.decode("", ""), 2131231537), TuplesKt.to(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(this.requireContext(), StringDecoder.decode("", ""))), TuplesKt.to(StringDecoder.decode("", ""), false)));
        this.items.add(MapsKt.hashMapOf(TuplesKt.to(StringDecoder.decode("", ""), StringDecoder.decode("", "")), TuplesKt.to(StringDecoder.decode("", ""), 1), TuplesKt.to(StringDecoder.decode("", ""), 2131231535), TuplesKt.to(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(this.requireContext(), StringDecoder.decode("", ""))), TuplesKt.to(StringDecoder.decode("", ""), false)));
    }

    @Override
    public void setupViews() {
        // This must run first, because the adapter is built from the items field as it stands at
        // this moment.
        this.loadItems();
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode("", ""));
        SelectionAdapter adapter2 = new SelectionAdapter(context, this.items);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter2);
        }
    }
}
