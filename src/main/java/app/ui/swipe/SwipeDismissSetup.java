package app.ui.swipe;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Конфигурация для {@link SwipeDismissBehavior}.
 */
public class SwipeDismissSetup {

    /**
     * Only the given behavior is changed and nothing is kept, so it must be the same instance that
     * is attached to the view.
     */
    public SwipeDismissSetup(SwipeDismissBehavior<?> dismissBehavior) {
        dismissBehavior.e = SwipeDismissBehavior.C(0f, 0.1f, 1f);
        dismissBehavior.f = SwipeDismissBehavior.C(0f, 0.6f, 1f);
        dismissBehavior.c_4 = 0;
    }
}
