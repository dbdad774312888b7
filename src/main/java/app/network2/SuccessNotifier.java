package app.network2;

import v.o.b.p_2;

public final class SuccessNotifier implements Runnable {

    public final p_2 callback;

    public SuccessNotifier(p_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Reports success: the first flag is true and the second is always false.
        this.callback.b(Boolean.valueOf(true), Boolean.valueOf(false));
    }
}
