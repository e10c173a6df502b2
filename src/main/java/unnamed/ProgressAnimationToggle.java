package unnamed;

import com.skydoves.progressview.ProgressView;

import l.i_2;
import l.m.c.g_2;

public final class ProgressAnimationToggle extends g_2 implements l.m.b.a<i_2> {
    public final Object progressView;
    public final int kind;

    @Override
    public final Object invoke() {
        // Kind 0 starts animating and kind 1 stops it. Any other kind throws NullPointerException.
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((ProgressView) this.progressView).setAnimating(false);
                return i_2.a;
            }
            throw null;
        }
        ((ProgressView) this.progressView).setAnimating(true);
        return i_2.a;
    }

    public ProgressAnimationToggle(int i, Object obj) {
        super(0);
        this.kind = i;
        // The ProgressView cast happens only on invoke, not here.
        this.progressView = obj;
    }

}
