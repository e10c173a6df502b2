/*
 * Retry button for the order screen's no-internet dialog. When online it only dismisses the
 * dialog; otherwise it asks the fragment to show the no-internet dialog again.
 */
package app.listeners;

import android.content.DialogInterface;

import app.common.AppUtils;

import com.alrovia.videoview.fragment.OrderFragment;

public final class OrderRetryListener implements DialogInterface.OnClickListener {
    public final OrderFragment fragment;

    @Override public final void onClick(DialogInterface dialog, int which) {
        if (AppUtils.isOnline(fragment.context)) {
            dialog.dismiss();
        } else {
            fragment.showNoInternetDialog();
        }
    }

    public OrderRetryListener(OrderFragment fragment) {
        this.fragment = fragment;
    }
}
