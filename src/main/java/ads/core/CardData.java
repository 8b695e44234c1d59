/*
 * Extends BannerData with six optional text fields and four integer edge offsets, all public and
 * settable through plain setters. Only body and title2 have getters.
 */
package ads.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unused")
public class CardData extends BannerData {
    public String caption, footer, body, subtitle2, label, title2;
    /**
     * Offsets default to 0 until set, and the setters store any int without range checks.
     */
    public int top, left, bottom, right;

    public CardData() {
        // Every new card starts with the inherited videoUrl set to "companion", and create() goes
        // through this constructor, so it does the same.
        videoUrl = "companion";
    }

    @NonNull
    public static CardData create() {
        return new CardData();
    }

    public void setCaption(@Nullable String caption) {
        this.caption = caption;
    }

    public void setFooter(@Nullable String footer) {
        this.footer = footer;
    }

    public void setBody(@Nullable String body) {
        this.body = body;
    }

    public void setSubtitle2(@Nullable String subtitle2) {
        this.subtitle2 = subtitle2;
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
    }

    public void setTitle2(@Nullable String title2) {
        this.title2 = title2;
    }

    @Nullable
    public String getBody() {
        return this.body;
    }

    @Nullable
    public String getTitle2() {
        return this.title2;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void setRight(int right) {
        this.right = right;
    }
}
