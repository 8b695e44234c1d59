/*
 * Describes one ad request for a slot. The slot id, ad type and format are fixed, and the request
 * owns its own event store and a map of string extras. It also carries a timeout and weight with
 * defaults, plus a result slot that callers set once loading yields one.
 */
package ads.core;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class AdRequest {

    public final HashMap extras;
    public final String slotId;
    public final String adType;
    public final String format;
    public final EventTracker2 store;

    public String clickUrl;
    public AdSlot2 result;
    public int timeout;
    public float weight;

    public static AdRequest create(String slotId, String adType, String format) {
        return new AdRequest(slotId, adType, format);
    }

    public AdRequest(String slotId, String adType, String format) {
        this.slotId = slotId;
        this.adType = adType;
        this.format = format;
        // 10 * 1000 = 10000, the default until setTimeout overrides it.
        this.timeout = 10 * 1000;
        this.weight = 0;
        this.store = EventTracker2.create(TrackingEvent.EMPTY);
        this.extras = new HashMap<>();
    }

    public String getFormat() {
        return format;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setResult(AdSlot2 result) {
        this.result = result;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    /**
     * Empty or null keys are silently ignored. A null value deletes the key instead of storing
     * null, so putExtra("k", null) works as a remove.
     */
    public void putExtra(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        if (value == null) {
            extras.remove(key);
        } else {
            extras.put(key, value);
        }
    }

    public String getSlotId() {
        return slotId;
    }

    /**
     * Shallow copy: callers can change the returned map without affecting this request's extras.
     */
    public Map copyExtras() {
        return new HashMap(extras);
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getAdType() {
        return adType;
    }

    public float getWeight() {
        return weight;
    }

    public AdSlot2 getResult() {
        return result;
    }

    public EventTracker2 getStore() {
        return store;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isMyTargetSlot() {
        // Calling equals on the literal makes a null slotId return false instead of throwing.
        return "myTarget".equals(slotId);
    }

}
