// Stands in for the Facebook Audience Network SDK's AdSettings (com.facebook.android:audience-network-sdk), which no registry here serves.
package com.facebook.ads;

import java.util.LinkedHashSet;
import java.util.Set;

/** Global ad settings: the hashed ids of devices that get test ads. This build loads no ads. */
public class AdSettings {
    private static final Set<String> testDevices = new LinkedHashSet<>();

    public static synchronized void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
