package com.cylalor.thirtydaylib.config;

/** Debug mode, switched in the settings screen's debug dialog. */
public class DebugConfig {
    public static boolean debugMode = false;
}
