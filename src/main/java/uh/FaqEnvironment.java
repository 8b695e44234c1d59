package uh;

import faq.FaqConfig;

/**
 * Holds the FAQ library's configuration. Until one is set up, a default configuration (no groups,
 * DefaultFaqHandler) stands in, so readers never see null.
 */
public final class FaqEnvironment {

    private static FaqConfig config;

    private FaqEnvironment() {
    }

    public static synchronized FaqConfig getConfig() {
        if (config == null) {
            config = new FaqConfig.Builder().build();
        }
        return config;
    }
}
