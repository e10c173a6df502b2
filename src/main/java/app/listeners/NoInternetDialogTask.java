/*
 * Builds and shows a non-cancelable alert saying there is no internet. Retry reloads posts once
 * the network is back, and Exit finishes the host activity's affinity.
 */
package app.listeners;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.alrovia.videoview.fragment.EarnCoinFragment;

public final class NoInternetDialogTask implements Runnable {
    public final EarnCoinFragment fragment;

    @Override public final void run() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireActivity());
        builder.setTitle("Internet");
        builder.setMessage("No internet available!!");
        // Without cancel, back or an outside tap cannot close it, so the user has to pick Retry or
        // Exit.
        builder.setCancelable(false);
        EarnRetryListener earnRetryListener = new EarnRetryListener(fragment);
        builder.setPositiveButton("Retry", earnRetryListener);

        EarnExitListener exitListener = new EarnExitListener(fragment);
        builder.setNegativeButton("Exit", exitListener);
        builder.show();
    }

    public NoInternetDialogTask(EarnCoinFragment fragment) {
        this.fragment = fragment;
    }
}
