/*
 * Produces an optional "bdn" signal: the names of paired Bluetooth devices that are currently
 * connected, leaving out computer and phone classes. Each name is Base64-encoded and the results
 * are joined with ArrayUtils.join. The constructor looks up BluetoothDevice.isConnected by
 * reflection once. getSignals uses it only when that lookup succeeded, the BLUETOOTH permission is
 * held, and the default adapter exists and is enabled; otherwise it returns an empty map.
 */
package ads.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import common.EnvironmentInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BluetoothProvider extends BaseInfoProvider {

    /**
     * Arrays.binarySearch in getConnectedDeviceNames gives defined results only when this array is
     * in ascending order.
     */
    public static final int[] excludedDeviceClasses = ArrayUtils.sortInts(
            BluetoothClass.Device.COMPUTER_DESKTOP,
            BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA,
            BluetoothClass.Device.COMPUTER_LAPTOP,
            BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA,
            BluetoothClass.Device.PHONE_CELLULAR,
            BluetoothClass.Device.PHONE_CORDLESS,
            BluetoothClass.Device.PHONE_ISDN,
            BluetoothClass.Device.PHONE_MODEM_OR_GATEWAY,
            BluetoothClass.Device.PHONE_SMART,
            BluetoothClass.Device.PHONE_UNCATEGORIZED,
            BluetoothClass.Device.COMPUTER_SERVER,
            BluetoothClass.Device.COMPUTER_UNCATEGORIZED,
            BluetoothClass.Device.COMPUTER_WEARABLE
    );

    /**
     * Stays null if the lookup fails, in which case getSignals always returns an empty map.
     */
    public Method isConnectedMethod;

    public BluetoothProvider() {
        try {
            isConnectedMethod = BluetoothDevice.class.getMethod("isConnected");
        } catch (Throwable e) {
            // ignored
        }
    }

    public static List getConnectedDeviceNames(BluetoothAdapter bluetoothAdapter, Method isConnectedMethod) {

        List list = new ArrayList();
        try {
            for (BluetoothDevice bluetoothDevice : bluetoothAdapter.getBondedDevices()) {
                // A non-negative binarySearch result means the device class is in the excluded
                // list, so the device is skipped.
                if (Arrays.binarySearch(excludedDeviceClasses, bluetoothDevice.getBluetoothClass().getDeviceClass()) >= 0)
                    continue;

                // The reflective call returns a boxed Boolean that is unboxed here. Any throw from
                // this call, or from any other step in the loop, ends the scan, and the names
                // gathered so far are returned.
                if (((Boolean) isConnectedMethod.invoke(bluetoothDevice, new Object[0]))) {
                    String name = bluetoothDevice.getName();
                    if (!TextUtils.isEmpty(name)) {
                        // Flag 2 is Base64.NO_WRAP, so each encoded name has no line breaks in it
                        // before the names are joined.
                        byte[] bytes = Base64.encode(name.getBytes(), 2);
                        list.add(new String(bytes, "UTF-8"));
                    }
                }
            }

        } catch (Throwable e){}
        return list;
    }

    @Override
    public Map getSignals(EnvironmentInfo environmentInfo, Context context) {
        Map map = new HashMap();
        if (isConnectedMethod != null && BaseInfoProvider.hasPermission("android.permission.BLUETOOTH", context)) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                List connectedDeviceNames = getConnectedDeviceNames(bluetoothAdapter, isConnectedMethod);
                if (!connectedDeviceNames.isEmpty()) {
                    map.put("bdn", ArrayUtils.join(connectedDeviceNames));
                }
            }
        }

        return map;
    }
}
