/*
 * Holds two shared single-argument Kotlin function objects, kinds 0 and 1, that both demand a
 * non-null Throwable and return null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThrowableHandler extends Lambda<Object> implements Function1<Object, Object> {
    public static final ThrowableHandler PRIMARY = new ThrowableHandler(0);
    public static final ThrowableHandler SECONDARY = new ThrowableHandler(1);
    public final int kind;

    // Accepts a non-null throwable and ignores it
    @Override
    public final Object invoke(Object throwable) {
        if (kind != 0) {
            // The two branches do the same thing; any kind other than 0 or 1 throws a
            // NullPointerException instead.
            if (kind == 1) {
                // A null argument throws here, with the message naming the parameter "it".
                Intrinsics.checkNotNullParameter((Throwable) throwable, "it");
                return null;
            }
            throw null;
        }
        Intrinsics.checkNotNullParameter((Throwable) throwable, "it");
        return null;
    }

    public ThrowableHandler(int kind) {
        // Arity 1 matches Function1.
        super(1);
        this.kind = kind;
    }

}
