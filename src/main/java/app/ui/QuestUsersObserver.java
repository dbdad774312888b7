/*
 * Sets the isCompleted flag on each user in an observed list, then reloads the fragment's adapter
 * with that list.
 */
package app.ui;

import com.drabetec.tiktak.view.QuestCompleteByUserFragment;

import java.util.List;

import androidx.lifecycle.Observer;

import app.adapters.UserCompleteAdapter;
import app.model.UserDataWithQuestComplete;
import kotlin.text.StringsKt;

public final class QuestUsersObserver<T> implements Observer {
    public final QuestCompleteByUserFragment fragment;

    public QuestUsersObserver(QuestCompleteByUserFragment questCompleteByUserFragment) {
        this.fragment = questCompleteByUserFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        List list = (List) o;
        // A null value is ignored and leaves the adapter unchanged.
        if (list != null) {
            for (UserDataWithQuestComplete userDataWithQuestComplete : (List<UserDataWithQuestComplete>) list) {
                // A case-sensitive substring test of userId within the fragment's userIds text;
                // for example, userIds "u1,u2" marks user "u2" as completed.
                userDataWithQuestComplete.isCompleted = StringsKt.contains(this.fragment.userIds, userDataWithQuestComplete.userId, false);
            }
            UserCompleteAdapter adapter = this.fragment.adapter;
            if (adapter != null) {
                // The adapter's list is cleared and refilled in place, then fully redrawn. With no
                // adapter, the flags are still set.
                adapter.users.clear();
                adapter.users.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
