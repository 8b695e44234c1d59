package app.workout2;

/**
 * Whether debug output is switched on; it is only in non-release builds.
 */
final class DebugSettings {
    static final DebugSettings instance = new DebugSettings();

    private DebugSettings() {
    }

    boolean isDebugMode() {
        return !util.NetworkUtils.isReleaseBuild();
    }
}
