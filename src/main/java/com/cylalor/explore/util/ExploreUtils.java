package com.cylalor.explore.util;

/** What the Discover (explore) pages keep for the running app. */
public class ExploreUtils {
    /** Set once the guide pointing at Discover has been shown. */
    public static boolean guideShown;

    public static void markGuideShown() {
        guideShown = true;
    }
}
