/*
 * Runnable that reports a failed network call to a two-flag callback: the first flag is false, and
 * the second marks an UnknownHostException.
 */
package app.network2;

import java.net.UnknownHostException;

import kotlin.jvm.functions.Function2;

public final class ErrorNotifier implements Runnable {

    public final Exception exception;

    public final Function2<Boolean, Boolean, ?> callback;

    public ErrorNotifier(Exception exception, Function2<Boolean, Boolean, ?> callback) {
        this.exception = exception;
        this.callback = callback;
    }

    // Reports failure; the second flag tells whether the host could not be resolved.
    @Override
    public final void run() {
        // Subclasses also match this check. A timeout, for example, is not an
        // UnknownHostException, so it gives (false, false).
        if (exception instanceof UnknownHostException) {
            this.callback.invoke(false, true);
        } else {
            this.callback.invoke(false, false);
        }
    }
}
