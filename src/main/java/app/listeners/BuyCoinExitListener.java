/*
 * Dialog button handler on the buy-coin screen that calls finishAffinity, finishing the host
 * activity and each activity below it sharing its affinity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.alrovia.videoview.fragment.BuyCoinFragment;

public final class BuyCoinExitListener implements DialogInterface.OnClickListener {
    public final BuyCoinFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.requireActivity().finishAffinity();
    }

    public BuyCoinExitListener(BuyCoinFragment fragment) {
        this.fragment = fragment;
    }
}
