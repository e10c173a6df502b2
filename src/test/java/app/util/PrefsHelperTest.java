/*
 * Checks that PrefsHelper stores a string and an int, and that clearPrefs removes both so reads
 * fall back to their defaults.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    @Test
    public void storedValuesComeBackUntilCleared() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper.putString(context, "User-id", "u1");
        PrefsHelper.putInt(context, "adcounter", 3);
        assertEquals("u1", PrefsHelper.getString(context, "User-id", ""));
        assertEquals(3, PrefsHelper.getInt(context, "adcounter", 1));

        // After clearing, the int read returns the default 1 rather than 3, which shows the key
        // itself is gone.
        PrefsHelper.clearPrefs(context);
        assertEquals("", PrefsHelper.getString(context, "User-id", ""));
        assertEquals(1, PrefsHelper.getInt(context, "adcounter", 1));
    }
}
