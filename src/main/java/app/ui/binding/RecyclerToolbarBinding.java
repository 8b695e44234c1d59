/*
 * Collects a toolbar, a RecyclerView, a TextView and a NestedScrollView from a RelativeLayout root
 * into one object. Only bind is offered, so the caller must already hold the inflated view. bind
 * either returns a binding with all four children set or throws naming the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import im.StringDecoder;
import loseweight.weightloss.workout.fitness.R;

public final class RecyclerToolbarBinding {
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
    /**
     * Set to the same RelativeLayout as the private rootLayout: the view passed to bind.
     */
    public final RelativeLayout contentLayout;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final NestedScrollView scrollView;

    private RecyclerToolbarBinding(RelativeLayout rootLayout, RecyclerView recyclerView, RelativeLayout contentLayout, Toolbar toolbar, TextView titleText, NestedScrollView scrollView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.scrollView = scrollView;
    }

    /**
     * The view is cast to RelativeLayout only after lv_coach_list is found. If that list is
     * missing, a view of any type gets the NullPointerException. Once it is found, a view that is
     * not a RelativeLayout fails with ClassCastException.
     */
    public static RecyclerToolbarBinding bind(View view) {
        int i = R.id.lv_coach_list;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.lv_coach_list);
        if (recyclerView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) view;
            i = R.id.toolbar;
            Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                i = R.id.tv_download_tips;
                TextView textView = (TextView) view.findViewById(R.id.tv_download_tips);
                if (textView != null) {
                    i = R.id.voice_nested_scroll;
                    NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.voice_nested_scroll);
                    if (nestedScrollView != null) {
                        // relativeLayout is passed twice, filling both the root and the
                        // contentLayout parameters.
                        return new RecyclerToolbarBinding(relativeLayout, recyclerView, relativeLayout, toolbar, textView, nestedScrollView);
                    }
                }
            }
        }
        // i still holds the last id tried; for example, it is R.id.toolbar if the list was found
        // but the toolbar was not.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
}
