package app.core;

/**
 * The user id of this run, set once at start and read by the stores and reporters.
 */
public final class UserSession {
    private static volatile String userId = "";

    private UserSession() {
    }

    public static void set(String id) {
        userId = id == null ? "" : id;
    }

    public static String get() {
        return userId;
    }
}
