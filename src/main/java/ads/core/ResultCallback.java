package ads.core;

/**
 * Receives one untyped value per call; implementations cast it themselves, as ImpressionProcessor
 * does with AdRequest.
 */
public interface ResultCallback {

    void onResult(Object value);
}
