/*
 * Drives the press animation from touch events. A down shrinks the view to 0.97 over 50 ms, while
 * an up, a cancel or a move outside the view returns it to its original scale over 125 ms. Every
 * branch returns false, so the view's own touch handling and clicks still run.
 */
package app.ui.touch;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public class ScaleTouchListener implements View.OnTouchListener
{

    public final ScaleController controller;
    public boolean cancelled;
    public Rect bounds;

    public ScaleTouchListener(ScaleController controller)
    {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // A non-clickable view gets no animation.
        if (!view.isClickable())
            return false;
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            cancelled = false;
            // Holds the view's frame in parent coordinates at touch down; moves are compared by
            // adding the view's left and top to the touch point.
            bounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            ScaleController.animateScale(controller, view, 0, 0.97f, 2.0f, 50L, controller.pressInterpolator, action);
            return false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Restore the scale once the finger leaves the view's bounds
            if (!(bounds != null && !cancelled && !bounds.contains(view.getLeft() + (int) motionEvent.getX(), view.getTop() + (int) motionEvent.getY())))
                return false;
            // Stops later moves from restarting the release; the next down clears it.
            cancelled = true;
            ScaleController.animateScale(controller, view, 0, controller.originalScale, 0.0f, 125L, controller.releaseInterpolator, action);
            return false;
        } else if (action != MotionEvent.ACTION_CANCEL && action != MotionEvent.ACTION_UP) {
            return false;
        } else {
            ScaleController.animateScale(controller, view, 0, controller.originalScale, 0.0f, 125L, controller.releaseInterpolator, action);
            return false;
        }
    }
}
