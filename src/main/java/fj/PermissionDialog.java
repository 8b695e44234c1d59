/*
 * A plain dialog built in code: a vertical layout holding the media permission explanation and an
 * OK button.
 */
package fj;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import loseweight.weightloss.workout.fitness.R;

/** Tells why a permission is needed; its button runs the given action, then the dialog closes. */
public class PermissionDialog extends Dialog {

    public PermissionDialog(Activity activity, final View.OnClickListener onAllow) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(activity);
        message.setText(R.string.permission_explained_text_keep_data_needs_media);
        content.addView(message);
        Button allow = new Button(activity);
        allow.setText(R.string.ok);
        allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action runs before dismiss, so it runs while the dialog is still open. There
                // is no deny button, and cancelling with back closes the dialog without running
                // onAllow.
                onAllow.onClick(v);
                dismiss();
            }
        });
        content.addView(allow);
        setContentView(content);
    }
}
