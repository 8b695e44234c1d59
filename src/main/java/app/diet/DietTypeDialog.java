/*
 * Shows a diet-type picker whose list comes from a DietTypeAdapter, and saves the choice only when
 * Done is pressed with a type different from the stored one. On such a change it reports the new
 * type to TrackingHelper, ErrorLogger and Analytics, stores it with IapUtils.setDietType, then
 * calls the optional DietChangeListener. showIfNeeded shows the picker only when a stored integer
 * flag equals 1, then sets that flag to 2 so later calls skip it.
 */
package app.diet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zj.lib.recipes.R;
import com.zj.lib.recipes.dialog.DietTypeAdapter;

import app.recipes.Analytics;
import app.recipes.ErrorLogger;
import app.recipes.TrackingHelper;

import prefs.IapUtils;

import im.StringDecoder;

public class DietTypeDialog {

    /**
     * The flag becomes 2 as soon as show returns, before the user responds, so cancelling still
     * counts as shown; any value other than 1 skips the dialog.
     */
    public static void showIfNeeded(Context c) {
        if (IapUtils.getInt(c, StringDecoder.decode("", ""), 0) == 1) {
            DietTypeDialog dialog = new DietTypeDialog();
            dialog.show(c, null);
            IapUtils.putInt(c, StringDecoder.decode("", ""), 2);
        }
    }

    public void show(Context c, DietChangeListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c, R.style.recipes_alert_dialog_theme);
        View v = LayoutInflater.from(c).inflate(R.layout.dialog_choose_diet_type, null);
        builder.setView(v);
        AlertDialog dialog = builder.create();

        RecyclerView rv = v.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(c));
        DietTypeAdapter adapter = new DietTypeAdapter(c);
        rv.setAdapter(adapter);

        Button btnDone = v.findViewById(R.id.btn_done);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing Done without changing the selection stores and reports nothing, but
                // still dismisses the dialog.
                if (IapUtils.getDietType(c) != adapter.getSelectedType()) {
                    TrackingHelper.logEvent(c, StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                            adapter.getSelectedType() + "");
                    ErrorLogger.logError(c, StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + adapter.getSelectedType());

                    Analytics.getInstance().track(StringDecoder.decode("", "") + adapter.getSelectedType());
                    IapUtils.setDietType(c, adapter.getSelectedType());
                    // showIfNeeded passes a null listener, so in that path the type is saved with
                    // no callback.
                    if (null != listener) {
                        listener.onDietChanged();
                    }
                }
                dialog.dismiss();
            }
        });

        Button btnCancel = v.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        // An exception from show is printed rather than thrown, so callers carry on; showIfNeeded
        // still sets its flag to 2.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface DietChangeListener {
        void onDietChanged();
    }
}
