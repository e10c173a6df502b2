package unnamed;

import l.m.b.l_2;
import l.m.c.g_2;

public final class ThrowableHandler extends g_2 implements l_2 {
    public static final ThrowableHandler PRIMARY = new ThrowableHandler(0);
    public static final ThrowableHandler SECONDARY = new ThrowableHandler(1);
    public final int kind;

    // Accepts a non-null throwable and ignores it
    @Override
    public final Object c(Object th) {
        // Kinds 0 and 1 behave identically; only these two values avoid an exception.
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                l.m.c.f.f((Throwable) th, "it");
                return null;
            }
            // Any other kind ends here, where throw null raises a NullPointerException.
            throw null;
        }
        l.m.c.f.f((Throwable) th, "it");
        return null;
    }

    public ThrowableHandler(int i) {
        super(1);
        this.kind = i;
    }

}
