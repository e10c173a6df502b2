/*
 * Close button handler that only dismisses the dialog given at construction and does nothing else
 * on a tap.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class OrderDialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    public OrderDialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
