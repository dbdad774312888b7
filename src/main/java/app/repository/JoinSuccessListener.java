package app.repository;

import app.ui.util.TextHelpers;

/**
 * Posts a success event with no message, whatever the task result is.
 */
public final class JoinSuccessListener<TResult> implements g.g.a.c.j.f {
    public final r.p.s_2 liveData;

    public JoinSuccessListener(r.p.s_2 liveData) {
        this.liveData = liveData;
    }

    @Override
    public void c(Object result) {
        TextHelpers.dispatchEvent(
                true, null, null, 6, this.liveData);
    }
}
