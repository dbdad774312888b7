/*
 * Click handler for one group row: it holds the row's view holder and the group bound to it, and
 * on click passes that group to the holder's onClickCallback.
 */
package app.adapters;

import android.view.View;

import app.adapters.GroupAdapter.GroupViewHolder;
import app.model.SimpleGroupData;

/**
 * Calls the holder's callback with the group captured at bind time, not with whatever the holder
 * shows when clicked.
 */
public final class GroupRowClickListener implements View.OnClickListener {
    public final GroupViewHolder holder;
    public final SimpleGroupData group;

    public GroupRowClickListener(GroupViewHolder holder, SimpleGroupData group) {
        this.holder = holder;
        this.group = group;
    }

    @Override
    public final void onClick(View it) {
        holder.onClickCallback.invoke(group);
    }
}
