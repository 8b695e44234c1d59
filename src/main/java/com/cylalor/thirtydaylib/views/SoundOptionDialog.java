/*
 * Opens a two-item checklist dialog, mute and coach tips, and saves each tick to its setting as
 * soon as it is toggled.
 */
package com.cylalor.thirtydaylib.views;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.cylalor.thirtydaylib.R;

import app.workout2.UserPrefs;
import tts.LaunchCounter;

/** Sound options of the older settings screen: mute, and the coach's tips. */
public class SoundOptionDialog {
    private final Context context;

    public SoundOptionDialog(Context context) {
        this.context = context;
    }

    public void show() {
        String[] items = {context.getString(R.string.td_mute), context.getString(R.string.tts_voice)};
        // The initial ticks are read from the current settings, in the same order as items.
        boolean[] checked = {LaunchCounter.INSTANCE.isMuted(), UserPrefs.isCoachTipEnabled(context)};
        new AlertDialog.Builder(context)
                .setTitle(R.string.td_sound_option)
                .setMultiChoiceItems(items, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // which is the item index, so 0 is mute and anything else is the coach-tip
                        // item. Each change is stored at once. OK has no listener and only closes
                        // the dialog, so changes are kept whatever way it is closed.
                        if (which == 0) {
                            LaunchCounter.INSTANCE.setMuted(isChecked);
                        } else {
                            UserPrefs.setCoachTipEnabled(context, isChecked);
                        }
                    }
                })
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
