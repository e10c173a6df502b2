/*
 * Finishes this activity and those below it in the task that share its affinity when the dialog
 * button is pressed.
 */
package app.startup;

import android.content.DialogInterface;

import com.alrovia.videoview.activity.StartActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final StartActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.finishAffinity();
    }

    public ExitDialogListener(StartActivity startActivity) {
        this.activity = startActivity;
    }
}
