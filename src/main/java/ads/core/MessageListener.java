package ads.core;

/**
 * Receives one AdMessage per call to handle.
 */
public interface MessageListener {

    void handle(AdMessage message);

}
