package app.repository;

import app.ui.util.TextHelpers;

/**
 * Posts the fixed error message as a failure; the exception text is not shown.
 */
public final class JoinRequestFailureListener implements g.g.a.c.j.e {
    public final JoinCodeListener parent;

    public JoinRequestFailureListener(JoinCodeListener joinCodeListener) {
        this.parent = joinCodeListener;
    }

    @Override
    public final void d(Exception it) {
        TextHelpers.dispatchEvent(false, "İstek gönderilirken bir hata meydana geldi.", null, 4, this.parent.result);
    }
}
