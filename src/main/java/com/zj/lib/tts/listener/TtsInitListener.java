/*
 * Callback that TtsManager.initEngine invokes once the engine's initialize call returns.
 */
package com.zj.lib.tts.listener;

public interface TtsInitListener {
    void onInitialized();
}
