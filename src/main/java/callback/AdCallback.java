package callback;

import listener.AdListener;

/**
 * An ad source list that also carries the listener told about the result.
 */
public class AdCallback extends adlist.AdCallback {
    private final AdListener listener;

    public AdCallback(AdListener listener) {
        this.listener = listener;
    }

    public AdListener getListener() {
        return listener;
    }
}
