package runtime;

/**
 * Parameter checks of the Kotlin-compiled classes: a null where a non-null value is required throws.
 */
public final class NullChecks {

    private NullChecks() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
