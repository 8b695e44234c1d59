/*
 * Reacts to a broadcast whose action matches a fixed value by reading a stored flag, which is true
 * when never stored. If the flag is true, it writes false under a preference key and starts
 * GoogleFitService. Otherwise it writes true and starts nothing.
 */
package loseweight.weightloss.workout.fitness.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import util.AppPrefs;

import im.StringDecoder;

public class ClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(StringDecoder.decode("", ""))) {

            boolean clientIsOn = AppPrefs.getBoolean(context,StringDecoder.decode("", ""),true);
            if (clientIsOn) {
                AppPrefs.setBoolean(context,StringDecoder.decode("", ""),false);
                Intent googleFitService = new Intent(context, GoogleFitService.class);
                context.startService(googleFitService);
            }
            else {
                AppPrefs.setBoolean(context,StringDecoder.decode("", ""),true);
            }
        }
    }
}
