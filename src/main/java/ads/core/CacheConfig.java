/*
 * Per-slot settings identified by an int id and a string key. It holds a synchronized map of
 * CacheEntry values, an ObjectStore, and limits and switches for caching and network use. The
 * level is mirrored into the AdSlot policy whichever of setLevel and setPolicy is called last.
 */
package ads.core;

import common.ObjectStore;
import cache.CacheEntry;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CacheConfig {

    public CacheConfig(int id, String key) {
        this.id = id;
        this.key = key;
    }

    public final ObjectStore store = new ObjectStore();

    /**
     * Because the map is wrapped with Collections.synchronizedMap, single get and put calls are
     * synchronized. Iterating the view from getCachedValues still requires holding this map's
     * lock.
     */
    public final Map cache = Collections.synchronizedMap(new HashMap());
    /**
     * 86400000 ms is 24 hours.
     */
    public long ttlMillis = 86400000L;
    public boolean cacheEnabled = true;
    public boolean networkEnabled = true;

    public int maxItems = 360;

    public int level = 0;

    public AdSlot policy = AdSlot.DEFAULT;

    public int hits;
    public int id;

    /**
     * Volatile, so a key set on one thread is seen by readers on other threads.
     */
    public volatile String key;

    public String tag;

    public static CacheConfig create(int id, String key) {
        return new CacheConfig(id, key);
    }


    public AdSlot getPolicy() {
        return policy;
    }

    /**
     * The key is lowercased before lookup, so entries are found only if they were stored under
     * lowercase keys; a null key throws NullPointerException.
     */
    public CacheEntry getEntry(String key) {
        return (CacheEntry) cache.get(key.toLowerCase());
    }

    /**
     * Pushes the current level into the new policy, so the policy must not be null.
     */
    public void setPolicy(AdSlot policy) {
        this.policy = policy;
        policy.setLevel(level);
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public Collection getCachedValues() {
        return cache.values();
    }

    public void setLevel(int level) {
        this.level = level;
        policy.setLevel(level);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setNetworkEnabled(boolean networkEnabled) {
        this.networkEnabled = networkEnabled;
    }

    public int getHits() {
        return hits;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTag() {
        return tag;
    }

    public int getLevel() {
        return level;
    }

    public ObjectStore getStore() {
        return store;
    }

    public String getKey() {
        return key;
    }

    public int getId() {
        return id;
    }

    public int getMaxItems() {
        return maxItems;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isNetworkEnabled() {
        return networkEnabled;
    }
}
