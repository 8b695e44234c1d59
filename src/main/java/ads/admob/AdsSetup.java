/*
 * Publishes the fully qualified names of six Ad Manager adapter classes as constants, filled by
 * the static block when the class is first used. applyRequestConfiguration is called from the load
 * method of an adapter whose extras set ad_for_child, before initialization starts.
 */
package ads.admob;

import com.google.android.gms.ads.MobileAds;

import l6.u_2;

/**
 * Holds the class names of the Ad Manager adapters and applies the request configuration for child-directed ads.
 */
public final class AdsSetup {
    public static final AdsSetup instance = new AdsSetup();

    public static final String bannerAdapterName;
    public static final String interstitialAdapterName;
    public static final String nativeAdapterName;
    public static final String splashAdapterName;
    public static final String videoAdapterName;
    public static final String rewardedAdapterName;

    private AdsSetup() {
    }

    static {
        // Names come from class literals, so renaming or moving an adapter class updates them.
        String name = AdManagerBannerAdapter.class.getName();
        bannerAdapterName = name;
        String name2 = AdManagerInterstitialAdapter.class.getName();
        interstitialAdapterName = name2;
        String name3 = AdManagerNativeAdapter.class.getName();
        nativeAdapterName = name3;
        String name4 = AdManagerSplashAdapter.class.getName();
        splashAdapterName = name4;
        String name5 = AdManagerVideoAdapter.class.getName();
        videoAdapterName = name5;
        String name6 = AdManagerRewardedAdapter.class.getName();
        rewardedAdapterName = name6;
    }

    public static final void applyRequestConfiguration() {
        // Rebuilds the global request configuration from the current one
        u_2.a_2 builder = MobileAds.a().f();
        // Only these two values change; every other setting of the existing configuration carries
        // over when it is installed again.
        builder.c(1);
        builder.b("G");
        MobileAds.e(builder.a());
    }
}
