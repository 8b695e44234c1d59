package speech;

/**
 * Told when the coach voice has finished speaking a text.
 */
public interface SpeechCallback {
    void onSpeechDone(String text);
}
