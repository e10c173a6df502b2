/*
 * Applies fixed swipe-to-dismiss settings to the given behavior in its constructor and keeps no
 * state.
 */
package app.ui.swipe;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Конфигурация для {@link SwipeDismissBehavior}.
 */
public class SwipeDismissSetup {

    public SwipeDismissSetup(SwipeDismissBehavior<?> dismissBehavior) {
        // Fractions of the view width: fading starts after a tenth of it and reaches full
        // transparency at six tenths.
        dismissBehavior.setStartAlphaSwipeDistance(0.1f);
        dismissBehavior.setEndAlphaSwipeDistance(0.6f);
        dismissBehavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }
}
