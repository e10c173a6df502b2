/*
 * Dialog button handler that calls finishAffinity on the fragment's host activity. This finishes
 * that activity and the activities below it in its task that share its affinity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.alrovia.videoview.fragment.EarnCoinFragment;

public final class EarnExitListener implements DialogInterface.OnClickListener {
    public final EarnCoinFragment fragment;

    @Override public final void onClick(DialogInterface dialog, int which) {
        fragment.requireActivity().finishAffinity();
    }

    public EarnExitListener(EarnCoinFragment fragment) {
        this.fragment = fragment;
    }
}
