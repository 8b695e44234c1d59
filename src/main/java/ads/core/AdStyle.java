/*
 * Mutable bundle of colors, an opacity and an optional AdListener. It is built through create() or
 * the constructor and adjusted by setters or direct field writes, and no setter checks its input.
 */
package ads.core;

import listener.AdListener;

public class AdStyle {

    /**
     * Each default is written as 0xAARRGGBB with alpha byte 0xFF, which is opaque if read as an
     * Android color int. The setters accept any int, including translucent values.
     */
    public int titleColor = 0xFF00ABF2;
    public int buttonColor = 0xFF0076A9;
    public int trackColor = 0xFFFFFFFF;
    public int backgroundColor = 0xFF000000;
    public int progressColor = 0xFFFFFFFF;
    public int hintColor = 0xFFFFFFFF;
    public int borderColor = 0xFF000000;
    public int iconColor = 0xFF5574B0;
    public int closeColor = 0xFFFFFFFF;
    /**
     * Kept apart from the colors' alpha bytes. setOpacity stores any float without clamping it to
     * 0..1.
     */
    public float opacity = 0.5f;

    public AdListener listener;

    /**
     * Same as calling the constructor. Each call returns a new instance carrying the defaults
     * above.
     */
    public static AdStyle create() {
        return new AdStyle();
    }

    public AdStyle() {
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTrackColor(int trackColor) {
        this.trackColor = trackColor;
    }

    public int getTrackColor() {
        return trackColor;
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public void setCloseColor(int closeColor) {
        this.closeColor = closeColor;
    }

    public int getCloseColor() {
        return closeColor;
    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
    }

    public int getIconColor() {
        return iconColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public AdListener getListener() {
        return listener;
    }

    public void setHintColor(int hintColor) {
        this.hintColor = hintColor;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getHintColor() {
        return hintColor;
    }

}
