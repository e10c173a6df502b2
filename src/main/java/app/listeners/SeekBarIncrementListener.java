/*
 * Plus button of the order dialog that raises the seek bar by one, up to the maxProgress given at
 * construction; at that limit a tap leaves the bar unchanged.
 */
package app.listeners;

import android.view.View;

import app.binding.OrderDialogBinding;

public final class SeekBarIncrementListener implements View.OnClickListener {
    public final OrderDialogBinding binding;
    public final int maxProgress;

    @Override
    public void onClick(View view) {
        int maxProgress = this.maxProgress;
        if (binding.seekBar.getProgress() < maxProgress) {
            binding.seekBar.setProgress(binding.seekBar.getProgress() + 1);
        }

    }

    public SeekBarIncrementListener(OrderDialogBinding binding, int maxProgress) {
        this.binding = binding;
        this.maxProgress = maxProgress;
    }
}
