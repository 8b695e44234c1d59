// Stand-in for Google Fit's Value (play-services-fitness, not served): one float field value.
package com.google.android.gms.fitness.data;

public final class Value {
    private float value;

    public void setFloat(float value) {
        this.value = value;
    }

    public float asFloat() {
        return value;
    }
}
