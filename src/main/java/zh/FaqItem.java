package zh;

/**
 * One FAQ entry. Its text comes either from the parsed FAQ strings under its key, or, when it names a
 * title resource, from the app's resources. The tag is an optional class that draws the entry's
 * details.
 */
public class FaqItem {
    private final String key;
    private final int titleResId;
    private final int contentResId;
    private final Class<?> tag;
    private boolean rtl;
    private String title;
    private String content;

    public FaqItem(String key) {
        this(key, 0, 0, null);
    }

    public FaqItem(String key, Class<?> tag) {
        this(key, 0, 0, tag);
    }

    public FaqItem(String key, int titleResId, int contentResId, Class<?> tag) {
        this.key = key;
        this.titleResId = titleResId;
        this.contentResId = contentResId;
        this.tag = tag;
    }

    /**
     * Sets the text to show and returns this entry.
     */
    public FaqItem withText(boolean rtl, String title, String content) {
        this.rtl = rtl;
        this.title = title;
        this.content = content;
        return this;
    }

    public String getKey() {
        return key;
    }

    public Class<?> getTag() {
        return tag;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getContentResId() {
        return contentResId;
    }
}
