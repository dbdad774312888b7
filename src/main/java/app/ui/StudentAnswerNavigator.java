/*
 * Callback that takes a user from the quest-complete list and navigates the fragment to the
 * student answer screen. It passes the fragment's postId and questId plus that user's userId.
 */
package app.ui;


import com.drabetec.tiktak.view.QuestCompleteByUserFragment;
import com.yapsapp.aos.R;

import app.model.UserDataWithQuestComplete;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class StudentAnswerNavigator extends Lambda<Unit> implements Function1<UserDataWithQuestComplete, Unit> {
    public final QuestCompleteByUserFragment fragment;

    @Override
    public Unit invoke(UserDataWithQuestComplete user) {
        Intrinsics.checkNotNullParameter(user, "it");
        // The post and quest ids come from the fragment's own navigation args and the third id
        // from the tapped user; no navigation options are passed.
        this.fragment.getNavController().navigate(R.id.studentAnswerFragment, new StudentAnswerFragmentArgs(this.fragment.getArgs().postId, this.fragment.getArgs().questId, user.userId).toBundle(), null);
        return Unit.INSTANCE;
    }

    public StudentAnswerNavigator(QuestCompleteByUserFragment fragment) {
        // Arity 1 matches the single invoke parameter.
        super(1);
        this.fragment = fragment;
    }
}
