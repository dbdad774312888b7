/*
 * Posts a fixed failure message to the parent JoinCodeListener's result when writing the join
 * request fails; the exception itself is not inspected.
 */
package app.repository;

import com.google.android.gms.tasks.OnFailureListener;

import app.ui.util.TextHelpers;

public final class JoinRequestFailureListener implements OnFailureListener {
    public final JoinCodeListener parent;

    public JoinRequestFailureListener(JoinCodeListener joinCodeListener) {
        this.parent = joinCodeListener;
    }

    @Override
    public final void onFailure(Exception it) {
        TextHelpers.dispatchEvent(false, "İstek gönderilirken bir hata meydana geldi.", null, 4, this.parent.result);
    }
}
