/*
 * Six playback-control operations an implementer must provide, from play to destroy.
 */
package ads.core;

public interface Lifecycle {
    void play();

    void destroy();

    void pause();

    void resume();

    void stop();

    void mute();
}
