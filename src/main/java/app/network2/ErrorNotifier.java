package app.network2;

import java.net.UnknownHostException;

import v.o.b.p_2;

public final class ErrorNotifier implements Runnable {

    public final Exception exception;

    public final p_2 callback;

    public ErrorNotifier(Exception exception, p_2 callback) {
        this.exception = exception;
        this.callback = callback;
    }

    // Reports failure; the second flag tells whether the host could not be resolved.
    @Override
    public final void run() {
        // Only UnknownHostException and its subclasses set the second flag; any other exception
        // reports false, false.
        if (exception instanceof UnknownHostException) {
            this.callback.b(false, true);
        } else {
            this.callback.b(false, false);
        }
    }
}
