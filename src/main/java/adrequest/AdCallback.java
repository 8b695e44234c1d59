package adrequest;

import java.util.ArrayList;
import java.util.List;

import adlistener.AdEventListener;

/**
 * A native ad request of the recipes screens: the listener to tell and the ad sources (request lists
 * set up by the app) to try in turn.
 */
public class AdCallback {

    private final AdEventListener listener;
    private final List<adlist.AdCallback> sources = new ArrayList<>();

    public AdCallback(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the app's ad sources for this placement; null (no ads set up) adds nothing.
     */
    public void addAll(adlist.AdCallback source) {
        if (source != null) {
            sources.add(source);
        }
    }
}
