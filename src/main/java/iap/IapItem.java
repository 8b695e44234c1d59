package iap;

/**
 * One page of the purchase offer's pager: its title, picture and background colour.
 */
public final class IapItem {
    private final String title;
    private final int imageRes;
    private final int backgroundColor;

    public IapItem(String title, int imageRes, int backgroundColor) {
        this.title = title;
        this.imageRes = imageRes;
        this.backgroundColor = backgroundColor;
    }

    public String getTitle() {
        return title;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
