/*
 * One countdown step: it takes a second off, finishes at 0:00, borrows a minute when seconds go
 * negative, then calls updateDisplay.
 */
package app.util;

public final class TimerTickRunnable implements Runnable
{
    public final CountdownTimer timer;

    public TimerTickRunnable(CountdownTimer timer)
    {
        this.timer = timer;
    }

    @Override
    public final void run()
    {
        timer.secondsLeft -= 1;

        // At 0:01 the step reaches 0:00; it sets finished, which makes updateDisplay skip, so no
        // tick follows.
        if (timer.minutesLeft == 0
                && timer.secondsLeft == 0)
        {
            timer.listener.onFinish();
            timer.finished = true;
            timer.cancelTick();
        }

        // For example, 1:00 becomes 1:-1, then 0:59 here.
        if (timer.secondsLeft < 0)
        {
            if (timer.minutesLeft > 0)
            {
                timer.secondsLeft = 59;
                --timer.minutesLeft;
            }
        }

        timer.updateDisplay();
    }
}
