/*
 * Turns a group's users snapshot into a list with one UserDataWithQuestComplete per child key. A
 * single shared instance serves as a stateless function for LiveData transformations.
 */
package app.ui;

import androidx.arch.core.util.Function;

import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;

import app.model.UserDataWithQuestComplete;
import app.util.SnapshotConvertersKt;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedUsersMapper<I, O> implements Function {
    public static final CompletedUsersMapper INSTANCE = new CompletedUsersMapper();

    @Override
    public Object apply(Object obj) {
        DataSnapshot ds = (DataSnapshot) obj;
        Intrinsics.checkNotNullExpressionValue(ds, "ds");
        Intrinsics.checkNotNullParameter(ds, "$this$convertGroupUserToQuestComplete");
        ArrayList<UserDataWithQuestComplete> result = new ArrayList<>();
        // A missing node yields an empty list rather than an error, so a group with no users maps
        // to an empty list.
        if (ds.exists()) {
            for (String id : SnapshotConvertersKt.getChildIds(ds)) {
                // Each entry is built only from the child id; the other constructor arguments are
                // constants, so no per-user data is read here.
                result.add(new UserDataWithQuestComplete(id, false, null, 4));
            }
        }
        return result;
    }
}
