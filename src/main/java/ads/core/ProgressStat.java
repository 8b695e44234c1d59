/*
 * A Setting of type "playheadReachedValue" that keeps a current and a previous float, both
 * starting at -1.0 until they are set.
 */
package ads.core;

public class ProgressStat extends Setting {

    public float value2 = -1.0F;

    public float previousValue = -1.0F;

    public ProgressStat(String event) {
        super("playheadReachedValue", event);
    }

    public static ProgressStat create(String event) {
        return new ProgressStat(event);
    }

    public void setPreviousValue(float value) {
        this.previousValue = value;
    }

    public void setValue(float value) {
        this.value2 = value;
    }

    public float getPreviousValue() {
        return previousValue;
    }

    public float getValue2() {
        return value2;
    }

    @Override
    public String toString() {
        // Prints value2 under the label value and previousValue under the label pvalue.
        return "ProgressStat{value=" + this.value2 + ", pvalue=" + this.previousValue + "}";
    }


}
