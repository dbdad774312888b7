package app.repository;

import app.ui.util.TextHelpers;

/**
 * Posts a failure event with no message; the exception is not passed on.
 */
public final class JoinFailureListener implements g.g.a.c.j.e {
    public final r.p.s_2 liveData;

    public JoinFailureListener(r.p.s_2 liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void d(Exception it) {
        TextHelpers.dispatchEvent(
                false, null, null, 6, this.liveData);
    }
}
