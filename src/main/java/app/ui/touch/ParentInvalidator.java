/*
 * Repaints the animated view's parent on each frame of the scale animation so the area around the
 * shrinking or growing view redraws; it skips a view with no parent.
 */
package app.ui.touch;

import android.animation.ValueAnimator;
import android.view.View;

public class ParentInvalidator implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ParentInvalidator(ScaleController controller, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        View parentView = (View) view.getParent();
        if (parentView != null) {
            parentView.invalidate();
        }
    }
}
