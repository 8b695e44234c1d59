package callbacks;

/**
 * Told when the coach voice has finished speaking a text; a speech.SpeechCallback whose method
 * is named onResult.
 */
public interface SpeechCallback extends speech.SpeechCallback {
    void onResult(String text);

    @Override
    default void onSpeechDone(String text) {
        onResult(text);
    }
}
