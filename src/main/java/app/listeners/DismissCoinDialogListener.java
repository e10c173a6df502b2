/*
 * Close button handler for the buy-coin dialog fragment; it fetches the fragment's dialog, fails
 * with NullPointerException if there is none, and dismisses it.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.alrovia.videoview.fragment.BuyCoinDialogFragment;

import java.util.Objects;

public final class DismissCoinDialogListener implements View.OnClickListener  {
    public final BuyCoinDialogFragment fragment;

    @Override
    public void onClick(View view) {
        Dialog dialog = this.fragment.getDialog();
        Objects.requireNonNull(dialog);
        dialog.dismiss();
    }

    public DismissCoinDialogListener(BuyCoinDialogFragment fragment) {
        this.fragment = fragment;
    }
}
