/*
 * A dialog button handler for EarnCoinFragment that exits the app by calling finishAffinity() on
 * the hosting activity, which closes it and the activities beneath it in its task.
 */
package app.listeners;

import android.content.DialogInterface;

import com.alrovia.videoview.fragment.EarnCoinFragment;

public final class FinishAppClickListener implements DialogInterface.OnClickListener {
    public final EarnCoinFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.requireActivity().finishAffinity();
    }

    public FinishAppClickListener(EarnCoinFragment fragment) {
        this.fragment = fragment;
    }
}
