/*
 * Turns a click on a member row's verify or reject button into a call to that row holder's
 * matching callback, passing the stored member. The action code chosen at construction selects the
 * callback.
 */
package app.adapters;

import android.view.View;

import app.model.UserDataWithGroupStatus;

public final class ActionClickListener implements View.OnClickListener {
    // 0 verifies the member, 1 rejects it
    public final int action;
    public final Object holder;
    public final Object member;

    public ActionClickListener(int action, Object holder, Object member) {
        this.action = action;
        this.holder = holder;
        this.member = member;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            if (action == 1) {
                ((GroupMemberAdapter.MemberViewHolder) this.holder).onReject.invoke((UserDataWithGroupStatus) this.member);
            } else {
                // An action code other than 0 or 1 throws a NullPointerException on click.
                throw null;
            }
        } else {
            ((GroupMemberAdapter.MemberViewHolder) this.holder).onVerifyClick.invoke((UserDataWithGroupStatus) this.member);
        }
    }
}
