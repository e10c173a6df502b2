/*
 * Lowers the order dialog's seek bar by one on each click and stops at 10. For example, 11 goes to
 * 10, and at 10 or below nothing changes.
 */
package app.listeners;

import android.view.View;

import app.binding.OrderDialogBinding;

public final class DecreaseProgressClickListener implements View.OnClickListener {
    public final OrderDialogBinding holder;

    @Override
    public final void onClick(View view) {
        if (holder.seekBar.getProgress() > 10) {
            holder.seekBar.setProgress(holder.seekBar.getProgress() - 1);
        }
    }

    public DecreaseProgressClickListener(OrderDialogBinding holder) {
        this.holder = holder;
    }
}
