package app.menu;

/**
 * One row of a settings menu drawn by {@link app.adapters.MenuAdapter}. Type 0 is a plain row, 1 a row with a
 * switch, 2 the account row, 3 the remove-ads row, 4 the discount row and 5 a spacer of the given height.
 */
public class OptionItem {
    private int type;
    private int id;
    private String title = "";
    private String subtitle = "";
    private int iconRes;
    private int iconSize;
    private int backgroundRes;
    private int altIconRes;
    private int height;
    private boolean checked;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getIconSize() {
        return iconSize;
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }

    /** The background drawn behind the icon. */
    public int getBackgroundRes() {
        return backgroundRes;
    }

    public void setTintRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    /** The trailing icon of a row without a switch. */
    public int getAltIconRes() {
        return altIconRes;
    }

    public void setExtraRes(int altIconRes) {
        this.altIconRes = altIconRes;
    }

    /** Height in dp of a spacer row. */
    public int getHeight() {
        return height;
    }

    public void setSpacing(int height) {
        this.height = height;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
