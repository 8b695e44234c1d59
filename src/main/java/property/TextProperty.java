/*
 * A fixed text that, as a TextSource, sets itself on a TextView when bound.
 */
package property;

import android.widget.TextView;

import text.TextSource;

public class TextProperty implements TextSource {
    private final String text;

    public TextProperty(String text) {
        this.text = text;
    }

    @Override
    public void bindTo(TextView view) {
        view.setText(text);
    }
}
