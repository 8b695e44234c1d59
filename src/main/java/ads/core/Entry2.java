/*
 * Immutable record of six values: a code, a label, a tag, boxed width and height that may be null,
 * and the AdListener it came from. The static create only calls the constructor, so both ways of
 * building an entry give the same result.
 */
package ads.core;

import ads.listener.AdListener;

public final class Entry2 {

    public final String code;
    public final String label;
    public final String tag;
    public final Integer width;
    public final Integer height;
    public final AdListener source;

    public Entry2(String code, String label, String tag, Integer width, Integer height, AdListener source) {
        this.code = code;
        this.label = label;
        this.tag = tag;
        this.width = width;
        this.height = height;
        this.source = source;
    }

    public static Entry2 create(String code, String label, String tag, Integer width, Integer height, AdListener source) {
        return new Entry2(code, label, tag, width, height, source);
    }

    public String getLabel() {
        return label;
    }
}
