package util;

/**
 * Build-type checks. This build has no debug variant, so it always counts as a release build.
 */
public class NetworkUtils {
    private static final boolean RELEASE_BUILD = true;

    public static boolean isReleaseBuild() {
        return RELEASE_BUILD;
    }
}
