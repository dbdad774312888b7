/*
 * Function that returns a UserDataWithQuestComplete's userId as a CharSequence. A null user throws
 * from the parameter check.
 */
package app.ui;

import app.model.UserDataWithQuestComplete;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless mapper from an entry to its userId. Use the shared INSTANCE.
 */
public final class UserIdSelector extends Lambda<CharSequence> implements Function1<UserDataWithQuestComplete, CharSequence> {
    public static final UserIdSelector INSTANCE = new UserIdSelector();

    @Override
    public CharSequence invoke(UserDataWithQuestComplete user) {
        Intrinsics.checkNotNullParameter(user, "u");
        return user.userId;
    }

    public UserIdSelector() {
        // Arity 1 for Lambda, matching Function1.
        super(1);
    }
}
