/*
 * Retry button for the earn screen's no-internet dialog. With a network it dismisses the dialog
 * and reloads posts; otherwise it asks the fragment to show the network error again.
 */
package app.listeners;

import android.content.DialogInterface;

import app.common.AppUtils;

import com.alrovia.videoview.fragment.EarnCoinFragment;

public final class EarnRetryListener implements DialogInterface.OnClickListener {
    public final EarnCoinFragment fragment;

    @Override public final void onClick(DialogInterface dialog, int which) {
        if (AppUtils.isNetworkAvailable(fragment.appContext)) {
            dialog.dismiss();
            fragment.loadPosts();
        } else {
            fragment.showNetworkError();
        }
    }

    public EarnRetryListener(EarnCoinFragment fragment) {
        this.fragment = fragment;
    }
}
