/*
 * Lazily created shared logger whose helpers run inside try/catch, so any exception raised while
 * handling the argument is printed rather than thrown.
 */
package app.workout2;

public class SafeLogger {
    public static SafeLogger instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SafeLogger getInstance() {
        if (instance == null) {
            instance = new SafeLogger();
        }
        return instance;
    }

    public void touchString(String value) {
        try {
            if (value != null) {
                value.equals("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printError(Throwable exception) {
        try {
            if (exception != null) {
                exception.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
