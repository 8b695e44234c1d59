/*
 * A cancelable ProgressDialog in the DisprogressDialog style that swaps its content for the
 * dialog_progress layout when created. The confirm view passes clicks to a ConfirmListener set
 * through setListener, and the close view cancels the dialog if it is showing. The window width is
 * fixed at 275 dp.
 */
package loseweight.weightloss.workout.fitness.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import fn.DimensionUtil;

import loseweight.weightloss.workout.fitness.R;

public class DisProgressDialog extends ProgressDialog {

    private ConfirmListener listener;

    public DisProgressDialog(Context context) {
        super(context, R.style.DisprogressDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are built in onCreate, so the confirm and close buttons exist only after the
        // dialog is first shown.
        setupViews(getContext());
    }

    private void setupViews(Context context) {
        setCancelable(true);
        // The back key cancels the dialog, but touches outside it do not.
        setCanceledOnTouchOutside(false);
        // 设置布局
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        setContentView(view);
        TextView confirmBtn = view.findViewById(R.id.confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set before or after showing;
                // with none set, the click does nothing.
                if(listener != null){
                    listener.onConfirm();
                }
            }
        });

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Checks isShowing so a tap after closing does not cancel again; any exception
                    // is only printed.
                    if (DisProgressDialog.this.isShowing()) {
                        DisProgressDialog.this.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Only the width changes; the height keeps the window's current setting.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DimensionUtil.dpToPx(context, 275.0F);
        getWindow().setAttributes(params);
    }

    public void setListener(ConfirmListener listener){
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface ConfirmListener{
        void onConfirm();
    }
}
