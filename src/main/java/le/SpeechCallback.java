package le;

/**
 * Told when the coach voice has finished speaking a text; a speech.SpeechCallback whose method
 * is named onSpeechFinished.
 */
public interface SpeechCallback extends speech.SpeechCallback {
    void onSpeechFinished(String text);

    @Override
    default void onSpeechDone(String text) {
        onSpeechFinished(text);
    }
}
