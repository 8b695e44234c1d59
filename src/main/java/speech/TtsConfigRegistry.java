/*
 * Singleton that holds a static concurrent map from integer keys to audio configs; configs arrive
 * through prepare, and clear requests come through clearConfigs.
 */
package speech;

import android.annotation.SuppressLint;

import java.util.concurrent.ConcurrentHashMap;

import model.AudioConfig;

public final class TtsConfigRegistry {
    public static final TtsConfigRegistry instance = new TtsConfigRegistry();
    private static ConcurrentHashMap<Integer, AudioConfig> configs = new ConcurrentHashMap<>();

    private TtsConfigRegistry() {
    }

    @SuppressLint("CheckResult")
    public static final void prepare(AudioConfig audioConfig) {
    }

    public final void clearConfigs() {
    }
}
