// Stand-in for Google Fit's DataPoint (play-services-fitness, not served): a time or interval with field values.
package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final Map<Field, Value> values = new HashMap<>();
    private long timestamp;
    private long start;
    private long end;

    public DataPoint setTimestamp(long time, TimeUnit unit) {
        timestamp = unit.toMillis(time);
        return this;
    }

    public DataPoint setTimeInterval(long startTime, long endTime, TimeUnit unit) {
        start = unit.toMillis(startTime);
        end = unit.toMillis(endTime);
        return this;
    }

    /**
     * Any field works here; Google Fit rejects fields outside the point's data type.
     */
    public Value getValue(Field field) {
        Value value = values.get(field);
        if (value == null) {
            value = new Value();
            values.put(field, value);
        }
        return value;
    }
}
