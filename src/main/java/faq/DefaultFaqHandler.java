/*
 * Turns one raw FAQ string into a question and answer pair by unescaping quotes, splitting at a
 * marker, checking for exactly two pieces, then inserting the footer and HTML line breaks. The
 * footer text is state kept in this handler, so loadFooter has to run before formatEntry.
 */
package faq;

import android.content.Context;
import android.text.TextUtils;

import faq.FaqEnvironment;
import wh.FaqTextHandler;

/**
 * Default handler for FAQ string processing
 */
public class DefaultFaqHandler extends FaqTextHandler {

    private String loadedFooter = "";

    @Override
    public String unescape(Context context, String key, String value) {
        return value.replace("\\'", "'").replace("\\\"", "\"");
    }

    @Override
    public String[] formatEntry(String[] parts) {
        boolean needsFooter = parts[1].indexOf("%s") >= 0;
        if (needsFooter && !TextUtils.isEmpty(loadedFooter)) {
            parts[1] = parts[1].replace("%s", loadedFooter);
        }
        parts[1] = parts[1].replace("\\n", "<br>");
        return parts;
    }

    @Override
    public boolean isValidParts(String[] parts) {
        return parts != null && parts.length == 2;
    }

    @Override
    public void loadFooter(Context context) {
        loadedFooter = "";
        if (FaqEnvironment.getConfig().getFooterResId() != 0) {
            loadedFooter = context.getString(FaqEnvironment.getConfig().getFooterResId());
        }
    }

    @Override
    public String[] splitParts(String text) {
        // The regex matches the literal three characters #, backslash, n, so "Q#\nA" gives ["Q",
        // "A"]; a trailing empty piece is dropped, so "Q#\n" yields one part and fails
        // isValidParts.
        return text.split("#\\\\n");
    }
}
