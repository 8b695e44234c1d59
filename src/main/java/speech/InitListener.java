package speech;

/**
 * Told when the text-to-speech engine finished starting.
 */
public interface InitListener {
    void onInit(boolean success);
}
