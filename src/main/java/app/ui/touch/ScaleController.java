/*
 * Gives a view a press animation. attach wraps the view in a controller, makes it clickable and
 * installs a ScaleTouchListener, which calls animateScale to shrink the view on touch and restore
 * it on release. The controller keeps the running AnimatorSet, so each new animation first cancels
 * the old one.
 */
package app.ui.touch;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.lang.ref.WeakReference;

public class ScaleController implements TouchScalable
{

    /**
     * One shared stateless interpolator, used by default for both press and release.
     */
    public static final AccelerateDecelerateInterpolator defaultInterpolator = new AccelerateDecelerateInterpolator();
    /**
     * The view's scaleX when the controller was built; release animations return to it.
     */
    public final float originalScale;

    /**
     * Held weakly, so the controller does not keep the view alive.
     */
    public WeakReference<View> viewRef;

    public AccelerateDecelerateInterpolator pressInterpolator = defaultInterpolator;
    public AccelerateDecelerateInterpolator releaseInterpolator = defaultInterpolator;

    /**
     * Most recent scale animation, null until the first animateScale call.
     */
    public AnimatorSet animatorSet;

    public ScaleController(View view)
    {
        viewRef = new WeakReference<>(view);
        viewRef.get().setClickable(true);
        originalScale = view.getScaleX();
    }

    /**
     * Mode 1 replaces scale with one computed from dp; any other mode uses scale as given. Both
     * axes animate together to the same target, and the X animator carries the listener and the
     * per-frame parent redraw.
     */
    public static void animateScale(ScaleController controller, View view, int scaleMode, float scale, float dp, long duration, TimeInterpolator interpolator, int motionEventAction) {

        // Mode 1 derives the target scale from an inset given in dp
        if (scaleMode == 1) {
            if (dp <= 0) {
                scale = controller.originalScale;
            } else {
                float pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, controller.viewRef.get().getResources().getDisplayMetrics());
                if (controller.viewWidth() > controller.viewHeight()) {
                    // Example: a 200 px wide view and a 10 px inset give (200 - 20) / 200 = 0.9;
                    // an inset larger than the view gives 1, meaning no shrink.
                    scale = pixels > controller.viewWidth() ? 1f : (controller.viewWidth() - (pixels * 2f)) / controller.viewWidth();
                } else {
                    scale = pixels > controller.viewHeight() ? 1f : (controller.viewHeight() - (pixels * 2f)) / controller.viewHeight();
                }
            }
        }

        // Cancelling both the view's property animator and the previous set keeps a release from
        // fighting an unfinished press.
        view.animate().cancel();
        if (controller.animatorSet != null) {
            controller.animatorSet.cancel();
        }

        ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(view, View.SCALE_X.getName(), scale);
        ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(view, View.SCALE_Y.getName(), scale);

        scaleAnimX.setInterpolator(interpolator);
        scaleAnimX.setDuration(duration);

        scaleAnimY.setInterpolator(interpolator);
        scaleAnimY.setDuration(duration);

        controller.animatorSet = new AnimatorSet();
        controller.animatorSet.play(scaleAnimX)
                .with(scaleAnimY);

        scaleAnimX.addListener(new Listener(controller));
        scaleAnimX.addUpdateListener(new ParentInvalidator(controller, view));
        controller.animatorSet.start();
    }

    public static ScaleController attach(View view) {
        ScaleController controller = new ScaleController(view);
        if (controller.viewRef.get() != null) {
            controller.viewRef.get().setOnTouchListener(new ScaleTouchListener(controller));
        }
        return controller;
    }

    /**
     * Returns this controller, typed as TouchScalable, so the call can follow attach.
     */
    public TouchScalable setClickListener(View.OnClickListener onClickListener) {
        if (viewRef.get() != null) {
            viewRef.get().setOnClickListener(onClickListener);
        }
        return this;
    }

    /**
     * Measured size, so it is 0 before the first layout pass.
     */
    public final int viewHeight() {
        return viewRef.get().getMeasuredHeight();
    }

    public final int viewWidth() {
        return viewRef.get().getMeasuredWidth();
    }

    /**
     * Listens to the X animator for the controller; nothing needs its events yet.
     */
    public static class Listener extends AnimatorListenerAdapter {
        public final ScaleController controller;

        public Listener(ScaleController controller) {
            this.controller = controller;
        }
    }
}
