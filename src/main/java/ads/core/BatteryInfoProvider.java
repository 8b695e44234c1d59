/*
 * Reads the sticky battery broadcast and returns, as strings, the charge percentage under "bl" and
 * the status code under "bs". The map is empty when no broadcast is available.
 */
package ads.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import environment.EnvironmentInfo;

import java.util.HashMap;
import java.util.Map;

public class BatteryInfoProvider extends BaseInfoProvider {
    public synchronized Map getBatteryInfo(EnvironmentInfo info, Context context) {
        Intent batteryIntent;
        int batteryLevel;
        int batteryScale;
        int batteryStatus;
        Map params = new HashMap();
        // A null receiver registers nothing and just returns the last sticky
        // ACTION_BATTERY_CHANGED intent, or null.
        batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent == null) {
            return params;
        }
        batteryLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        batteryScale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        batteryStatus = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        if (batteryLevel >= 0 && batteryScale > 0) {
            // Integer division truncates: level 45 on scale 200 gives "22". Skipped when either
            // extra is absent (left at -1) or the scale is 0.
            params.put("bl", String.valueOf((batteryLevel * 100) / batteryScale));
        }
        // Present whenever the intent exists, falling back to BATTERY_STATUS_UNKNOWN.
        params.put("bs", String.valueOf(batteryStatus));
        return params;
    }
}
