/*
 * Holds two JSON strings in static fields, built once when the class is initialised. The static
 * block asks the companion to build the second payload and then the first. Each builder puts
 * decoded keys, all with the value 1, into a JSONObject and stores its text through the
 * companion's save methods, which write the static fields through the public setters. getDeviceId
 * and getSessionId return whatever was stored last, so a later setter call replaces the built
 * value.
 */
package app.workout4;

import im.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class TrackingConfig {
    public static final ConfigCompanion instance = new ConfigCompanion((DefaultConstructorMarker) null);
    /**
     * Receives the first payload's JSON text and keeps its initial value if building that payload
     * throws.
     */
    private static String sessionId = "";
    private static String deviceId = "";

    static {
        // Runs during class initialisation, so the first use of any TrackingConfig static member
        // triggers both builds.
        TrackingConfig.instance.buildSecondPayload();
        TrackingConfig.instance.buildFirstPayload();
    }

    public static final class ConfigCompanion {
        public ConfigCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private ConfigCompanion() {
        }

        public final String getDeviceId() {
            return TrackingConfig.getDeviceId();
        }

        public final String getSessionId() {
            return TrackingConfig.getSessionId();
        }

        public final void saveFirstPayload(String payload) {
            // Throws if the payload is null, so a null never reaches the static field.
            Intrinsics.checkNotNullParameter(payload, "");
            TrackingConfig.setSessionId(payload);
        }

        public final void saveSecondPayload(String payload) {
            Intrinsics.checkNotNullParameter(payload, "");
            TrackingConfig.setDeviceId(payload);
        }

        private final void buildSecondPayload() {
            try {
                JSONObject obj = new JSONObject();
                // Each key comes from StringDecoder at run time and its value is always 1;
                // JSONObject.put overwrites an earlier entry when a key repeats.
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                String jsonString = obj.toString();
                saveSecondPayload(jsonString);
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        }

        private final void buildFirstPayload() {
            try {
                JSONObject obj = new JSONObject();
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                obj.put(StringDecoder.decode("", ""), 1);
                String jsonString = obj.toString();
                saveFirstPayload(jsonString);
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        }

    }

    public static final String getDeviceId() {
        return deviceId;
    }

    public static final void setDeviceId(String str) {
        deviceId = str;
    }

    public static final String getSessionId() {
        return sessionId;
    }

    public static final void setSessionId(String str) {
        sessionId = str;
    }
}
