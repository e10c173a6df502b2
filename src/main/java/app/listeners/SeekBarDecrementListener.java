/*
 * Minus button of the order dialog that lowers the seek bar by one but never below 10; at exactly
 * 10 a tap does nothing.
 */
package app.listeners;

import android.view.View;

import app.binding.OrderDialogBinding;

public final class SeekBarDecrementListener implements View.OnClickListener {
    public final OrderDialogBinding binding;

    @Override
    public void onClick(View view) {
        if (binding.seekBar.getProgress() > 10) {
            binding.seekBar.setProgress(binding.seekBar.getProgress() - 1);
        }

    }

    public SeekBarDecrementListener(OrderDialogBinding binding) {
        this.binding = binding;
    }
}
