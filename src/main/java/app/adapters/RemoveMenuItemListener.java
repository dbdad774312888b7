/*
 * Handles item clicks from the teacher member popup. The remove_user item calls the row holder's
 * onRemove with the user kept by the MenuOpenClickListener that opened the menu.
 */
package app.adapters;

import android.view.MenuItem;

import com.yapsapp.aos.R;

import androidx.appcompat.widget.PopupMenu;

public final class RemoveMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final MenuOpenClickListener menuListener;

    public RemoveMenuItemListener(MenuOpenClickListener menuOpenClickListener) {
        this.menuListener = menuOpenClickListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem == null) {
            return true;
        }
        if (menuItem.getItemId() == R.id.remove_user) {
            MenuOpenClickListener menuOpenClickListener = this.menuListener;
            menuOpenClickListener.holder.onRemove.invoke(menuOpenClickListener.user);
        }
        // Always returns true, marking the click handled; a null item or any other id does nothing
        // else.
        return true;
    }
}
