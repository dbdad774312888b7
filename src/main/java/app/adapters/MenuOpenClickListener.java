/*
 * Opens the teacher member popup menu anchored at the clicked view. The RemoveMenuItemListener it
 * creates keeps this listener, so a chosen item can reach the holder's onRemove with the stored
 * user.
 */
package app.adapters;

import android.view.View;

import app.model.UserDataWithGroupStatus;
import app.util.ViewUtilsKt;

import com.yapsapp.aos.R;

public final class MenuOpenClickListener implements View.OnClickListener {
    public final GroupMemberAdapter.MemberViewHolder holder;
    public final UserDataWithGroupStatus user;

    public MenuOpenClickListener(GroupMemberAdapter.MemberViewHolder memberViewHolder, UserDataWithGroupStatus userDataWithGroupStatus) {
        this.holder = memberViewHolder;
        this.user = userDataWithGroupStatus;
    }

    @Override
    public final void onClick(View view) {
        ViewUtilsKt.showPopupMenu(view, R.menu.teacher_member_menu, new RemoveMenuItemListener(this));
    }
}
