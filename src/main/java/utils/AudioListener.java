package utils;

/**
 * Told how the playback of a cached speech audio file went.
 */
public interface AudioListener {
    void onStart(String key);

    void onComplete(String key);

    void onError(String key, String message);
}
