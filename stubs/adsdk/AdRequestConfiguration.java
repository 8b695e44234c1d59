// Stands in for the Google Mobile Ads SDK's request configuration (play-services-ads, not served).
package adsdk;

import java.util.ArrayList;
import java.util.List;

/** Settings applied to every ad request: the devices that get test ads. */
public class AdRequestConfiguration {
    private final List<String> testDeviceIds;

    private AdRequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> ids) {
            testDeviceIds.clear();
            if (ids != null) {
                testDeviceIds.addAll(ids);
            }
            return this;
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration(new ArrayList<>(testDeviceIds));
        }
    }
}
