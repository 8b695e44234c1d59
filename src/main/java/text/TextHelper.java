package text;

import android.graphics.Typeface;
import android.widget.TextView;

/** Titles (bold) and descriptions of the Discover modules, and their side margin. */
public class TextHelper {
    private static final TextHelper INSTANCE = new TextHelper(null, false);

    /** Side margin of a module's list, in dp plus 4. */
    public int screenWidth = 20;
    private final String text;
    private final boolean bold;

    private TextHelper(String text, boolean bold) {
        this.text = text;
        this.bold = bold;
    }

    public static TextHelper instance() {
        return INSTANCE;
    }

    public static TextHelper title(String text) {
        return new TextHelper(text, true);
    }

    public static TextHelper desc(String text) {
        return new TextHelper(text, false);
    }

    public void into(TextView view) {
        view.setText(text);
        view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }
}
