/*
 * Skips the referral step. It closes the dialog, opens MainActivity with the activity's
 * screenIndex as the "screen" extra, and finishes the start activity and same-affinity activities
 * beneath it, so back does not return to them.
 */
package app.startup;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alrovia.videoview.activity.MainActivity;
import com.alrovia.videoview.activity.StartActivity;

public final class SkipReferralClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("screen", activity.screenIndex);
        activity.startActivity(intent);
        activity.finishAffinity();
    }

    public SkipReferralClickListener(StartActivity startActivity, Dialog dialog) {
        this.activity = startActivity;
        this.dialog = dialog;
    }
}
