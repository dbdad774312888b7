package app.ui;

import v.o.c.g_2;

/**
 * Holds no state. The args are only checked, never stored.
 */
public final class EmptyArgsViewModel extends r.p.b0_2 {
    public EmptyArgsViewModel(r.p.y_2 args) {
        super();
        g_2.e(args, "args");
    }
}
