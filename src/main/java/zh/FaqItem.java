package zh;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One FAQ entry. Its text comes either from the parsed FAQ strings under its key, or, when it names a
 * title resource, from the app's resources. The tag is an optional class that draws the entry's
 * details. It travels to the details screen as a parcel.
 */
public class FaqItem implements Parcelable {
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

    protected FaqItem(Parcel in) {
        key = in.readString();
        titleResId = in.readInt();
        contentResId = in.readInt();
        String tagName = in.readString();
        Class<?> tagClass = null;
        if (tagName != null) {
            try {
                tagClass = Class.forName(tagName);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        tag = tagClass;
        rtl = in.readInt() != 0;
        title = in.readString();
        content = in.readString();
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

    public Class<?> getCustomViewClass() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getContentResId() {
        return contentResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeInt(titleResId);
        dest.writeInt(contentResId);
        dest.writeString(tag == null ? null : tag.getName());
        dest.writeInt(rtl ? 1 : 0);
        dest.writeString(title);
        dest.writeString(content);
    }

    public static final Creator<FaqItem> CREATOR = new Creator<FaqItem>() {
        @Override
        public FaqItem createFromParcel(Parcel in) {
            return new FaqItem(in);
        }

        @Override
        public FaqItem[] newArray(int size) {
            return new FaqItem[size];
        }
    };
}
