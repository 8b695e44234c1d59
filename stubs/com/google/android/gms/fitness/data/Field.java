// Stand-in for Google Fit's Field (play-services-fitness, not served): the two fields the app fills.
package com.google.android.gms.fitness.data;

public final class Field {
    public static final Field FIELD_CALORIES = new Field("calories");
    public static final Field FIELD_WEIGHT = new Field("weight");
    private final String name;

    private Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
