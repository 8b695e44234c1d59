package com.cylalor.thirtydaylib.config;

/** State of this run: a user new to the app, and whether the app's home is running. */
public class AppState {
    private static AppState instance;
    public boolean isNewUser;
    public boolean isRunning;

    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }
}
