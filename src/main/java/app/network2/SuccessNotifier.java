/*
 * Runnable that reports a successful call by invoking callback with (true, false), the same
 * two-flag shape that ErrorNotifier uses for failures.
 */
package app.network2;

import kotlin.jvm.functions.Function2;

public final class SuccessNotifier implements Runnable {

    public final Function2<Boolean, Boolean, ?> callback;

    public SuccessNotifier(Function2<Boolean, Boolean, ?> callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.invoke(Boolean.valueOf(true), Boolean.valueOf(false));
    }
}
