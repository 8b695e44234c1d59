package com.cylalor.thirtydaylib.data;

/** In-memory state of the exercise screens: exitDirectly lets the pro plan page close once without asking. */
public class ExerciseState {
    private static ExerciseState instance;
    public boolean exitDirectly;

    public static synchronized ExerciseState getInstance() {
        if (instance == null) {
            instance = new ExerciseState();
        }
        return instance;
    }
}
