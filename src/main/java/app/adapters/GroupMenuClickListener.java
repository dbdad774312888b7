/*
 * Opens the popup menu for a group row when its menu icon is tapped. It picks the teacher or
 * student menu from the holder's isTeacher flag and pairs it with a GroupMenuItemClickListener
 * that points back at this listener. The item listener later reaches the holder through this
 * object.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import app.databinding.GroupItemBinding;
import app.model.SimpleGroupData;
import app.util.ViewUtilsKt;
import com.yapsapp.aos.R;

import kotlin.jvm.internal.Intrinsics;

public final class GroupMenuClickListener implements View.OnClickListener {
    public final GroupItemBinding groupBinding;
    public final GroupAdapter.GroupViewHolder holder;

    public GroupMenuClickListener(GroupItemBinding groupItemBinding, GroupAdapter.GroupViewHolder groupViewHolder, SimpleGroupData simpleGroupData) {
        this.groupBinding = groupItemBinding;
        this.holder = groupViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int menuRes;
        GroupMenuItemClickListener menuListener;
        ImageView imageView = this.groupBinding.menuIv;
        Intrinsics.checkNotNullExpressionValue(imageView, "menuIv");
        // While the menu icon is hidden, a click does nothing.
        if (imageView.getVisibility() == View.VISIBLE) {
            if (this.holder.isTeacher) {
                menuRes = R.menu.teacher_group_menu;
                // The integer tag picks the branch GroupMenuItemClickListener runs, so 0 must stay
                // paired with the teacher menu whose item ids it checks.
                menuListener = new GroupMenuItemClickListener(0, this);
            } else {
                menuRes = R.menu.student_group_menu;
                menuListener = new GroupMenuItemClickListener(1, this);
            }
            Intrinsics.checkNotNullExpressionValue(view, "(it)");
            ViewUtilsKt.showPopupMenu(view, menuRes, menuListener);
        }
    }
}
