package text;

/**
 * The code hides its own strings behind these calls. This build has no key for them: each call hands its
 * text back unchanged.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text, String key) {
        return text;
    }
}
