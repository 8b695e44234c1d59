/*
 * Builds a sign-in AlertDialog from the dialog_signin layout when constructed. Clicking its card
 * only dismisses the dialog.
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import loseweight.weightloss.workout.fitness.R;

public class DialogSignIn {

    private AlertDialog               mDialog;
    private Context                   mContext;

    public DialogSignIn(Context context) {
        mContext = context;
        createDialog();
    }

    public void createDialog() {
        View mView = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_signin, null);

        CardView mCardGoogleSignIn = mView.findViewById(R.id.textView_signin_dialog_google_signin);
        mCardGoogleSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mDialog is assigned after this listener is set, but a click can only come once
                // the dialog exists and is on screen.
                mDialog.dismiss();
            }
        });

        ThemedAlertDialog.Builder builder = new ThemedAlertDialog.Builder(mContext);
        builder.setView(mView);
        mDialog = builder.create();
    }

    public interface SignInCallback {
    }
}
