/*
 * Holds one int count with a getter and setter; ScoreRecord and SessionStats extend it.
 */
package app.training;

public class BaseEntry {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
