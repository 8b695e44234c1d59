/*
 * Gives a group of text views one common text size: the smallest size any of them has once all of
 * them are attached to a window. A single instance is created lazily through Kotlin's Lazy and
 * reached through Companion.getInstance. autoSizeViews registers the listeners, and the shared
 * AttachListener counter then runs applySmallestTextSize on the last view's queue.
 */
package app.workout2;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import im.StringDecoder;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AutoSizeTextHelper {

    public static final Companion Companion = new Companion();
    private static final Lazy<AutoSizeTextHelper> instanceLazy = LazyKt.lazy(() ->
            createInstance());
    /**
     * Log tag passed to AppLog when the chosen size is reported.
     */
    private final String tag = StringDecoder.decode("", "");

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    public static final class Companion {
        public final AutoSizeTextHelper getInstance() {
            return (AutoSizeTextHelper) getInstanceLazy().getValue();
        }

        private Companion() {
        }
    }

    public final void autoSizeViews(Context context,
                                    List<? extends AppCompatTextView> textViewList) {
        // An empty list registers nothing, which also keeps applySmallestTextSize from meeting an
        // empty iterator.
        if (textViewList.isEmpty()) {
            return;
        }

        Runnable doTaskRunnable = () -> applySmallestTextSize(textViewList, this, context);

        // Wait for all views to be attached to the window before applying the size.
        ArrayList<Boolean> attachedStates = new ArrayList<>();
        Iterator<? extends AppCompatTextView> iterator = textViewList.iterator();

        while (iterator.hasNext()) {
            AppCompatTextView view = iterator.next();
            Runnable runnable = doTaskRunnable;
            // Every listener gets the same state list, view list and runnable, so one counter
            // covers the whole group and the work runs once each time the group is fully attached.
            view.addOnAttachStateChangeListener(new AttachListener(attachedStates, textViewList, runnable));
        }

    }

    private static final AutoSizeTextHelper createInstance() {
        return new AutoSizeTextHelper();
    }

    // Find the smallest textSize from view list, and set it to all views.
    private static final void applySmallestTextSize(List<? extends AppCompatTextView> textViewList, AutoSizeTextHelper thiz, Context context) {
        Iterable views = textViewList;
        Iterator iterator = views.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }

        // Sizes of 42, 36 and 48 px give 36 as the smallest.
        float smallestSize = ((AppCompatTextView) iterator.next()).getTextSize();
        while (iterator.hasNext()) {
            float size = ((AppCompatTextView) iterator.next()).getTextSize();
            smallestSize = Math.min(smallestSize, size);
        }
        float theSmallestSize = smallestSize;

        AppLog.logError(thiz.tag, "theSmallestSize: " + ScreenUtils.getScaledSize(context, theSmallestSize));

        // Set the SmallestSize to each views.
        Iterator viewIterator = views.iterator();

        while (viewIterator.hasNext()) {
            AppCompatTextView textView = (AppCompatTextView) viewIterator.next();
            // Type 0 is the none type, so auto-sizing is switched off before the fixed size is set
            // and cannot resize the view again.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, 0);
            textView.setTextSize(ScreenUtils.getScaledSize(context, theSmallestSize));
        }
    }

}
