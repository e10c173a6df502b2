package com.google.android.material.behavior;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.ui.swipe.SwipeDismissSetup;

/**
 * In Material's package, to read what the behavior keeps: it has no getters.
 */
public class SwipeDismissSetupTest {

    @Test
    public void setsTheFadeDistancesAndTheStartToEndDirection() {
        SwipeDismissBehavior<?> behavior = new SwipeDismissBehavior<>();
        // Constructing the setup is enough; the instance is not kept.
        new SwipeDismissSetup(behavior);
        // A zero delta means the values must be exactly these floats.
        assertEquals(0.1f, behavior.alphaStartSwipeDistance, 0f);
        assertEquals(0.6f, behavior.alphaEndSwipeDistance, 0f);
        assertEquals(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END, behavior.swipeDirection);
    }
}
