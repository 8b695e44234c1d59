// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): a candle value (only its type is asked for).
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    public CandleEntry(float x, float y) {
        super(x, y);
    }
}
