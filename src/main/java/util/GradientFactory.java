/*
 * Binds a module header's two text views from optional TextSource values, hiding each view whose
 * source is null and showing it otherwise.
 */
package util;

import android.view.View;
import android.widget.TextView;

import com.cylalor.explore.R;

import text.TextSource;

/** Fills a Discover module's header: its name and its description, each when given. */
public final class GradientFactory {

    private GradientFactory() {
    }

    public static void bindHeader(View view, TextSource name, TextSource description) {
        bind((TextView) view.findViewById(R.id.explore_module_tv), name);
        bind((TextView) view.findViewById(R.id.explore_module_description), description);
    }

    private static void bind(TextView view, TextSource source) {
        if (source == null) {
            // GONE rather than INVISIBLE, so a missing text takes no space; the else branch sets
            // VISIBLE again for a view that was hidden before.
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            source.bindTo(view);
        }
    }
}
