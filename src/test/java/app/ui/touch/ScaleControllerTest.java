/*
 * Checks that ScaleController, attached to a laid-out view, shrinks the view on press and restores
 * it on release without swallowing the click.
 */
package app.ui.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.Robolectric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScaleControllerTest {

    @Test
    public void pressShrinksTheViewReleaseRestoresItAndTheClickStillFires() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout parent = new FrameLayout(activity);
        View view = new View(activity);
        parent.addView(view, 200, 100);
        activity.setContentView(parent);
        // Idling lets the layout pass finish, so the view has its 200 by 100 size before any touch
        // arrives.
        ShadowLooper.idleMainLooper();
        boolean[] clicked = {false};
        ScaleController.attach(view).setClickListener(v -> clicked[0] = true);

        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN));
        // One second of looper time lets any posted scale change finish before the value is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0.97f, view.getScaleX(), 0.001f);
        assertEquals(0.97f, view.getScaleY(), 0.001f);

        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1f, view.getScaleX(), 0.001f);
        assertTrue(clicked[0]);
    }

    private static MotionEvent event(int action) {
        long now = SystemClock.uptimeMillis();
        // Both events land at (10, 10), inside the view, so the up event counts as a click.
        return MotionEvent.obtain(now, now, action, 10, 10, 0);
    }
}
