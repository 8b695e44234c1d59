package com.cylalor.thirtydaylib.utils;

/**
 * The A/B tests that the AB test debug dialog can switch on, each a preference key and its title
 * (titles[i] names keys[i]). This build runs no switchable A/B test, so the lists are empty.
 */
public class AbTestUtils {
    public static final String[] keys = {};
    public static final String[] titles = {};
}
