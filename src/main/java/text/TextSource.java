package text;

import android.widget.TextView;

/** A text a module shows, with how it is shown. */
public interface TextSource {
    void bindTo(TextView view);
}
