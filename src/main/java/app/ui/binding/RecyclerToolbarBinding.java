package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import im.StringDecoder;

public final class RecyclerToolbarBinding {
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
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

    public static RecyclerToolbarBinding bind(View view) {
        int i = 2131362794;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131362794);
        if (recyclerView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) view;
            i = 2131363410;
            Toolbar toolbar = (Toolbar) view.findViewById(2131363410);
            if (toolbar != null) {
                i = 2131363544;
                TextView textView = (TextView) view.findViewById(2131363544);
                if (textView != null) {
                    i = 2131363912;
                    NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(2131363912);
                    if (nestedScrollView != null) {
                        return new RecyclerToolbarBinding(relativeLayout, recyclerView, relativeLayout, toolbar, textView, nestedScrollView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
}
