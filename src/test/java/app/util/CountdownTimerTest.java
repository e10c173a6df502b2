/*
 * Drives CountdownTimer on Robolectric's main looper, where each idle call advances the clock by
 * exactly the given time, so the tests can count ticks.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountdownTimerTest {

    @Test
    public void ticksEachSecondUntilItFinishesOnce() {
        List<String> events = new ArrayList<>();
        // Trace: (1, 2) shows 01:02 at once, then one tick per second, so three idle seconds add
        // 01:01, 01:00 and 00:59.
        CountdownTimer timer = new CountdownTimer(1, 2, 1, new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(String time) {
                events.add(time);
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        });
        timer.resume(false);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(List.of("01:02", "01:01", "01:00", "00:59"), events);

        // After cancelTick, five more seconds add nothing, so the list stays at four events.
        timer.cancelTick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(4, events.size());

        // 120 seconds is more than enough to reach zero. The last two events show that 00:01 is
        // followed directly by a single finish, with no 00:00 tick.
        timer.resume(true);
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        assertEquals("00:01", events.get(events.size() - 2));
        assertEquals("finish", events.get(events.size() - 1));
    }

    @Test
    public void resumingWhileTickingKeepsOneSecondPerTick() {
        List<String> ticks = new ArrayList<>();
        CountdownTimer timer = new CountdownTimer(0, 10, 1, new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(String time) {
                ticks.add(time);
            }

            @Override
            public void onFinish() {
            }
        });
        timer.resume(false);
        // A second resume while the timer is running must not start a second tick chain. With one
        // chain, three seconds take 00:10 down to 00:07; two chains would go further.
        timer.resume(true);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("00:07", ticks.get(ticks.size() - 1));
    }

    @Test
    public void refusesAnEmptyCountdown() {
        // Zero minutes and zero seconds throw in the constructor, before the null listener is ever
        // used.
        assertThrows(IllegalStateException.class, () -> new CountdownTimer(0, 0, 1, null));
    }
}
