package wh;

import android.content.Context;

/**
 * Turns the raw FAQ strings into entries: unescapes them, splits question from answer, and formats
 * the parts.
 */
public abstract class FaqTextHandler {

    public abstract String unescape(Context context, String key, String value);

    public abstract String[] formatEntry(String[] parts);

    public abstract boolean isValidParts(String[] parts);

    public abstract void loadFooter(Context context);

    public abstract String[] splitParts(String text);
}
