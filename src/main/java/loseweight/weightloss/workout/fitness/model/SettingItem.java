package loseweight.weightloss.workout.fitness.model;

/**
 * A row of the settings lists (SettingActivity, FitActivity). Type 0 is a plain row, 2 a row with a
 * switch, 5 a section title, 6 the account row; the id is the title's string id.
 */
public class SettingItem {
    private int type;
    private int id;
    private String title;
    private String detail;
    private int icon;
    private String imageUrl;
    private boolean checked;
    private boolean highlight;
    private boolean showDivider = true;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDetail() { return detail; }
    public void setDetail(String detail) { this.detail = detail; }
    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public boolean isHighlight() { return highlight; }
    public void setHighlight(boolean highlight) { this.highlight = highlight; }
    public boolean isShowDivider() { return showDivider; }
    public void setShowDivider(boolean showDivider) { this.showDivider = showDivider; }
}
