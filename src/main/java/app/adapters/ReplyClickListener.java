package app.adapters;

import android.view.View;

import app.adapters.GroupAdapter.GroupViewHolder;
import app.model.SimpleGroupData;

/**
 * Calls the holder's callback with the group captured at bind time, not with whatever the holder
 * shows when clicked.
 */
public final class ReplyClickListener implements View.OnClickListener {
    public final GroupViewHolder holder;
    public final SimpleGroupData reply;

    public ReplyClickListener(GroupViewHolder holder, SimpleGroupData reply) {
        this.holder = holder;
        this.reply = reply;
    }

    @Override
    public final void onClick(View it) {
        holder.onClickCallback.invoke(reply);
    }
}
