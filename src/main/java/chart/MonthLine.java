package chart;

/** A separator line of the weight chart at the first day of a month, with the month's label. */
public class MonthLine {

    private final int x;
    private String label = "";
    private int lineColor;
    private int textColor;

    /** x: the chart x index of the month's first day. */
    public MonthLine(int x) {
        this.x = x;
    }

    public int getX() {
        return x;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
