package com.cylalor.thirtydaylib.data;

/** Ad state of this run: whether the user removed ads and whether a full-screen ad was shown. */
public class AdState {
    private static AdState instance;
    public boolean adRemoved;
    public boolean fullAdShown;

    public static synchronized AdState getInstance() {
        if (instance == null) {
            instance = new AdState();
        }
        return instance;
    }
}
