/*
 * Ties a user row's click to a selection callback owned by the adapter rather than the holder,
 * reaching it through holder.adapter at click time. The holder and item are fixed at construction.
 */
package app.adapters;

import android.view.View;

import app.model.UserDataWithQuestComplete;

/**
 * Forwards a click to the adapter's onUserSelected with the item captured when this listener was
 * created.
 */
public final class UserCompleteClickListener implements View.OnClickListener {
    public final UserCompleteAdapter.UserCompleteViewHolder holder;
    public final UserDataWithQuestComplete item;

    public UserCompleteClickListener(UserCompleteAdapter.UserCompleteViewHolder userCompleteViewHolder, UserDataWithQuestComplete userDataWithQuestComplete) {
        this.holder = userCompleteViewHolder;
        this.item = userDataWithQuestComplete;
    }

    @Override
    public final void onClick(View view) {
        this.holder.adapter.onUserSelected.invoke(this.item);
    }
}
