/*
 * Routes popup menu selections for a group row to the callbacks held by that row's view holder.
 * menuType decides which item ids are checked: with 0, share, remove and edit each call their own
 * callback, and with 1 only exit is handled. target is cast to GroupMenuClickListener to reach the
 * holder, and the holder's current groupData is passed to the chosen callback.
 */
package app.adapters;

import android.view.MenuItem;

import app.model.SimpleGroupData;
import com.yapsapp.aos.R;

import androidx.appcompat.widget.PopupMenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GroupMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    /** 0 for the teacher menu, 1 for the student menu. */
    public final int menuType;
    /**
     * Stored as Object but cast to GroupMenuClickListener whenever a handled item is clicked, so
     * any other type fails with ClassCastException on that first click.
     */
    public final Object target;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int type = this.menuType;
        if (type == 0) {
            if (menuItem != null) {
                if (menuItem.getItemId() == R.id.share_group) {
                    GroupAdapter.GroupViewHolder holder = ((GroupMenuClickListener) this.target).holder;
                    Function1 callback = holder.onShareCallback;
                    SimpleGroupData simpleGroupData = holder.groupData;
                    // groupData is read when the item is clicked, not when the menu opens, so the
                    // callback gets whatever group the holder is bound to at that moment. If the
                    // holder was never bound, a Kotlin uninitialized-property exception is thrown
                    // instead of invoking with null.
                    if (simpleGroupData != null) {
                        callback.invoke(simpleGroupData);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("groupData");
                        throw null;
                    }
                } else if (menuItem.getItemId() == R.id.remove_group) {
                    GroupAdapter.GroupViewHolder holder = ((GroupMenuClickListener) this.target).holder;
                    Function1 callback = holder.onRemoveCallback;
                    SimpleGroupData simpleGroupData = holder.groupData;
                    if (simpleGroupData != null) {
                        callback.invoke(simpleGroupData);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("groupData");
                        throw null;
                    }
                } else if (menuItem.getItemId() == R.id.edit_group) {
                    GroupAdapter.GroupViewHolder holder = ((GroupMenuClickListener) this.target).holder;
                    Function1 callback = holder.onEditCallback;
                    SimpleGroupData simpleGroupData = holder.groupData;
                    if (simpleGroupData != null) {
                        callback.invoke(simpleGroupData);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("groupData");
                        throw null;
                    }
                }
            }
        } else if (type == 1) {
            // A null item or any id other than exit falls through with no callback.
            if (menuItem != null && menuItem.getItemId() == R.id.exit_from_group) {
                GroupAdapter.GroupViewHolder holder = ((GroupMenuClickListener) this.target).holder;
                Function1<SimpleGroupData, Unit> callback = holder.onExitCallback;
                SimpleGroupData simpleGroupData = holder.groupData;
                if (simpleGroupData != null) {
                    callback.invoke(simpleGroupData);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("groupData");
                    throw null;
                }
            }
        } else {
            throw null;
        }
        // Returns true even for unmatched ids or a null item, so the popup treats every selection
        // as consumed.
        return true;
    }

    public GroupMenuItemClickListener(int menuType, Object target) {
        this.menuType = menuType;
        this.target = target;
    }
}
