package tts;

/**
 * A text for the coach voice. Type 0 is a plain announcement, type 1 a coach tip.
 */
public class SpeechRequest {
    private final String text;
    private final int type;

    public SpeechRequest(String text) {
        this(text, 0);
    }

    public SpeechRequest(String text, int type) {
        this.text = text != null ? text : "";
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }
}
