/*
 * Dialog button handler for the campaign screen that retries loading. With a network connection it
 * dismisses the dialog and reloads the profile; without one it leaves the dialog open and shows
 * the no-internet dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import app.common.AppUtils;

import com.alrovia.videoview.fragment.CampaignFragment;

public final class CampaignDialogListener implements DialogInterface.OnClickListener {
    public final CampaignFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (AppUtils.isNetworkAvailable(fragment.context)) {
            dialog.dismiss();
            fragment.loadProfile();
        } else {
            fragment.showNoInternetDialog();
        }

    }

    public CampaignDialogListener(CampaignFragment fragment) {
        this.fragment = fragment;
    }
}
