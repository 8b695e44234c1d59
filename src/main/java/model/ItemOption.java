package model;

/**
 * A setting under the text-to-speech voice (engine, language, test...): its title, detail,
 * icon and the action id (the title's string id) its click hands back.
 */
public class ItemOption {
    private String title;
    private String detail;
    private int actionId;
    private int iconId;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public int getActionId() {
        return actionId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getIconId() {
        return iconId;
    }
}
