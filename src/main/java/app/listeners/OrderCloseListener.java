/*
 * Dialog button handler that calls finishAffinity on the order fragment's host activity. This
 * finishes it and the activities below it in its task that share its affinity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.alrovia.videoview.fragment.OrderFragment;

public final class OrderCloseListener implements DialogInterface.OnClickListener {
    public final OrderFragment fragment;

    @Override public final void onClick(DialogInterface dialog, int which) {
        fragment.requireActivity().finishAffinity();
    }

    public OrderCloseListener(OrderFragment fragment) {
        this.fragment = fragment;
    }
}
