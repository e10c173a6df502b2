/*
 * Click handler that raises a dialog's seek bar by one step and stops at a fixed upper limit.
 */
package app.listeners;

import android.view.View;

import app.binding.OrderDialogBinding;

public final class ProgressIncrementListener implements View.OnClickListener
{
    public final OrderDialogBinding target;
    public final int limit;

    public ProgressIncrementListener(OrderDialogBinding target, int limit)
    {
        this.target = target;
        this.limit = limit;
    }

    @Override
    public final void onClick(View view)
    {
        final int limit = this.limit;

        // The strict less-than caps progress at limit: with limit 10, a click at 9 sets 10, and a
        // click at 10 does nothing.
        if (target.seekBar.getProgress() < limit)
        {
            target.seekBar.setProgress(target.seekBar.getProgress() + 1);
        }
    }
}
