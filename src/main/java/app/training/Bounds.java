/*
 * Plain holder for lower, upper and step, with no checks between them.
 */
package app.training;

public class Bounds {
    public int lower;
    public int upper;
    public int step;
}
