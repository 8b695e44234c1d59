package app.training;

/**
 * One day's weight entry: the weight in kg (also read as rate by the store that saves it), the
 * height in cm entered with it (secondRate, 0 when none) and the day it is for (timestamp, ms).
 */
public class WeightRecord {
    public double secondRate;
    public double rate;
    public double weight;
    public long timestamp;

    public WeightRecord(double secondRate, double weight, long timestamp) {
        this.secondRate = secondRate;
        this.rate = weight;
        this.weight = weight;
        this.timestamp = timestamp;
    }
}
