/*
 * Wraps a ProgressView as a zero-argument Kotlin function whose kind code, fixed at construction,
 * picks whether invoking it starts or stops the view's animation.
 */
package unnamed;

import com.skydoves.progressview.ProgressView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressAnimationToggle extends Lambda<Object> implements Function0<Object> {
    public final Object progressView;
    public final int kind;

    @Override
    public final Object invoke() {
        if (kind != 0) {
            // Kind 0 turns animation on, kind 1 turns it off, and any other kind throws a
            // NullPointerException.
            if (kind == 1) {
                ((ProgressView) this.progressView).setAnimating(false);
                return Unit.INSTANCE;
            }
            throw null;
        }
        ((ProgressView) this.progressView).setAnimating(true);
        return Unit.INSTANCE;
    }

    public ProgressAnimationToggle(int kind, Object progressView) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = kind;
        this.progressView = progressView;
    }

}
