/*
 * Converts a Firebase DataSnapshot for one user into a UserDataWithAllFields, for use anywhere an
 * androidx Function is expected. apply reads each scalar field by child name through the
 * SnapshotConvertersKt helpers. It also reads a list from the notificationToken child and turns
 * the posts child into a SimplePostData list, then passes everything to the constructor.
 */
package app.viewmodel;

import app.model.SimplePostData;
import app.model.UserDataWithAllFields;
import app.util.SnapshotConvertersKt;

import androidx.arch.core.util.Function;

import com.google.firebase.database.DataSnapshot;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UserMapper<I, O> implements Function {
    /**
     * The mapper keeps no state, so this one instance can be shared by all callers.
     */
    public static final UserMapper INSTANCE = new UserMapper<>();

    @Override
    public Object apply(Object obj) {
        DataSnapshot snapshot = (DataSnapshot) obj;
        Intrinsics.checkNotNullExpressionValue(snapshot, "ds");
        Intrinsics.checkNotNullParameter(snapshot, "$this$convertToUserDataWithAllFields");
        String key = snapshot.getKey();
        // The snapshot key is required; a snapshot whose key is null, such as the database root,
        // makes checkNotNull throw.
        Intrinsics.checkNotNull(key);
        Intrinsics.checkNotNullExpressionValue(key, "this.key!!");
        String name = SnapshotConvertersKt.getStringValue(snapshot, "name");
        List<String> notificationTokens = SnapshotConvertersKt.getChildIdsOf(snapshot, "notificationToken");
        String phoneNumber = SnapshotConvertersKt.getStringValue(snapshot, "phoneNumber");
        long registerAt = SnapshotConvertersKt.getLongValue(snapshot, "registerDate");
        String registerIp = SnapshotConvertersKt.getStringValue(snapshot, "registerIP");
        String registerMethod = SnapshotConvertersKt.getStringValue(snapshot, "registerMethod");
        String userRole = SnapshotConvertersKt.getStringValue(snapshot, "userRole");
        String email = SnapshotConvertersKt.getStringValue(snapshot, "email");
        long lastLoginDate = SnapshotConvertersKt.getLongValue(snapshot, "lastLoginDate");
        String lastLoginIp = SnapshotConvertersKt.getStringValue(snapshot, "lastLoginIP");
        boolean promotion = SnapshotConvertersKt.getBooleanValue(snapshot, "promotion");
        String tckn = SnapshotConvertersKt.getStringValue(snapshot, "tckn");
        long userPoints = SnapshotConvertersKt.getLongValue(snapshot, "userPoints");
        boolean verified = SnapshotConvertersKt.getBooleanValue(snapshot, "verified");
        long numberOfJoinRequest = SnapshotConvertersKt.getLongValue(snapshot, "numberOfJoinRequest");
        // Firebase's child() returns an empty snapshot for an absent child, so toSimplePostList
        // still receives a snapshot rather than null.
        DataSnapshot postsSnapshot = snapshot.child("posts");
        Intrinsics.checkNotNullExpressionValue(postsSnapshot, "this.child(\"posts\")");
        List<SimplePostData> posts = SnapshotConvertersKt.toSimplePostList(postsSnapshot);
        // Arguments follow the constructor's order, not the order the values were read in.
        // Swapping two String or long values here would still compile while putting data in the
        // wrong field.
        UserDataWithAllFields userDataWithAllFields = new UserDataWithAllFields(key, name, email, lastLoginDate, lastLoginIp, promotion, registerAt, registerIp, registerMethod, tckn, userRole, verified, notificationTokens, phoneNumber, userPoints, numberOfJoinRequest, posts);
        return userDataWithAllFields;
    }
}
