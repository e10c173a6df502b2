package app.util;

import android.os.Handler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * This code represents the implementation of a Timer that keeps track of
 * countdown from given time
 */
public final class CountdownTimer
{
    public long startMinutes, startSeconds;
    public long minutesLeft, secondsLeft;

    public final CountdownListener listener;
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Each tick subtracts one second regardless of this interval, so an interval of 2 counts down
     * at half speed.
     */
    public long tickSeconds = 1;
    public final Handler handler = new Handler();
    public final Runnable tickRunnable = new TimerTickRunnable(this);
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
    public boolean finished;


	/**
	 * Initialize the timer with provided values.
	 *
	 * @param minutes The minutes to count down.
	 * @param seconds The seconds to count down.
	 * @param tickSeconds The ticks as per this interval.
	 * @param listener The callback to be trigerred after each tick of the countdown/
	 */
	public CountdownTimer(long minutes, long seconds, long tickSeconds, CountdownListener listener)
	{
        // Throws only when both are non-positive: (0, 30) and (1, 0) pass, (0, 0) throws.
        if (minutes <= 0 && seconds <= 0)
		{
			throw new IllegalStateException(CountdownTimer.class.getSimpleName() + " can't work in state 0:00");
		}

		// Intervals of 1 or less keep the default of one second per tick.
		if (tickSeconds > 1)
		{
			this.tickSeconds = tickSeconds;
		}

		this.listener = listener;
        setTime(minutes, seconds);
    }


	/**
	 * Reset the timer by removing the ticks.
	 */
    public final void cancelTick()
    {
        // Only removes the pending tick; finished and the remaining time are kept, so resume(true)
        // continues from here.
        handler.removeCallbacks(tickRunnable);
    }

    /**
     * This method manages the main counting functionality of the timer.
     */
    public final void updateDisplay()
    {
        if (!finished)
        {
            // Calendar only formats the time as mm:ss, e.g. 1 and 5 give 01:05; minutes above 59
            // roll into the hour and do not show.
            calendar.set(Calendar.MINUTE, (int) minutesLeft);
            calendar.set(Calendar.SECOND, (int) secondsLeft);
            listener.onTick(timeFormat.format(calendar.getTime()));

            // Each display schedules the next tick; the chain stops only when finished is set or
            // cancelTick removes the pending callback.
            // A pending tick is dropped first, so a resume while ticking keeps one chain instead
            // of counting twice as fast.
            handler.removeCallbacks(tickRunnable);
            handler.postDelayed(tickRunnable, TimeUnit.SECONDS.toMillis(tickSeconds));
        }
    }

    /**
     * Set the time values as minutes and seconds to the timer.
     *
     * @param minutes The minutes to count down.
     * @param seconds The seconds to count down.
     */
    public final void setTime(long minutes, long seconds)
    {
        startMinutes = minutes;
        startSeconds = seconds;

        minutesLeft = minutes;

        //When only whole minutes are given, start the seconds at 0 so it shows e.g. 1:00.
        //Otherwise the seconds are used as given, capped at 59.
        if (minutes > 0 && seconds <= 0)
        {
            secondsLeft = 0;
        }
        else if (seconds > 0 && seconds <= 59)
        {
            secondsLeft = seconds;
        }
        else
        {
            // Seconds above 59 are capped, not carried: (2, 90) starts at 2:59.
            secondsLeft = 59;
        }
    }

	/**
	 * Start or resume ticking.
	 *
	 * @param keepTime when false, the time is reset to the start values first.
	 */
    public final void resume(boolean keepTime)
    {
        // With keepTime true a finished timer stays finished, so updateDisplay shows nothing.
        if (!keepTime)
        {
            setTime(startMinutes, startSeconds);
            finished = false;
        }

        updateDisplay();
    }

    public interface CountdownListener
    {
        void onTick(String time);
        void onFinish();
    }

}
