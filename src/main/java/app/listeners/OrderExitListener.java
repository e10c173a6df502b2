/*
 * Exit button of order screen dialogs, which leaves the app by finishing the host activity and the
 * same-affinity activities under it through finishAffinity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.alrovia.videoview.fragment.OrderFragment;

public final class OrderExitListener implements DialogInterface.OnClickListener {
    public final OrderFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.requireActivity().finishAffinity();
    }

    public OrderExitListener(OrderFragment fragment) {
        this.fragment = fragment;
    }
}
