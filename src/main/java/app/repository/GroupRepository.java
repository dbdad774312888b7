package app.repository;

import android.util.Log;

import app.camera.video.CodeGenerator;
import app.camera.video.UserPrefs;
import app.camera.video.ValueHolder;
import app.model.CreateEditGroupData;
import app.model.GroupJoinLinkData;
import app.model.OperationResultData;
import app.ui.util.TextHelpers;
import app.util.SnapshotConvertersKt;

/**
 * Holds the "Groups" and "User" references taken from the given database; join-link and membership
 * changes go through these two.
 */
public final class GroupRepository {
    public final g.g.c.r.i database;
    public final g.g.c.r.f groupReference;
    public final g.g.c.r.f userReference;
    public final r.p.s_2<ValueHolder<String>> joinCodeResult = new r.p.s_2<>();
    /**
     * Only fetchGroup calls made without a callback post here.
     */
    public final r.p.s_2<CreateEditGroupData> groupLiveData = new r.p.s_2<>();

    public GroupRepository(g.g.c.r.i database) {
        this.database = database;
        g.g.c.r.f reference = database.b("Groups");
        this.groupReference = reference;
        g.g.c.r.f userRef = database.b("User");
        this.userReference = userRef;
    }

    /**
     * When snapshot.b() is false nothing is delivered, so neither the callback nor groupLiveData
     * hears back. On cancellation only a callback gets null; groupLiveData is left as it was.
     */
    public final void fetchGroup(
            final String groupId,
            final v.o.b.l<? super CreateEditGroupData, v.j> callback) {
        g.g.c.r.m groupRef = groupReference.m(groupId);
        groupRef.b(new g.g.c.r.q_2() {
            @Override
            public void b(g.g.c.r.a snapshot) {
                if (snapshot.b()) {
                    if (callback != null) {
                        callback.e(SnapshotConvertersKt.toGroupData(snapshot));
                    } else {
                        groupLiveData.i(SnapshotConvertersKt.toGroupData(snapshot));
                    }
                }
            }

            @Override
            public void a(g.g.c.r.b error) {
                Log.i("GroupRepository", "onCancelled: " + error.b);
                if (callback != null) {
                    callback.e(null);
                }
            }
        });
    }

    /**
     * Reuses the group's current join link when it is non-empty and unexpired. Otherwise it
     * generates a fresh code. A missing group reports a plain failure.
     */
    public final void loadGroupForJoin(
            final String groupId,
            final r.p.s_2<OperationResultData> liveData) {
        final class LoadGroupCallback extends v.o.c.h implements v.o.b.l<CreateEditGroupData, v.j> {
            LoadGroupCallback() {
                super(1);
            }

            @Override
            public v.j e(CreateEditGroupData group) {
                if (group == null) {
                    TextHelpers.dispatchEvent(false, null, null, 6, liveData);
                    return v.j.a;
                }
                GroupJoinLinkData joinLink = group.joinLink;
                if (joinLink != null && joinLink.link.length() > 0) {
                    long expDate = joinLink.expDate;
                    if (UserPrefs.instance == null) {
                        UserPrefs.instance = new UserPrefs();
                    }
                    UserPrefs prefs = UserPrefs.instance;
                    // A link that has not expired yet is reused and kept alive for another day
                    if (expDate > (prefs == null ? new UserPrefs() : prefs).getServerTime()) {
                        liveData.i(new OperationResultData(true, null, joinLink, 2));
                        // Runs after the link is posted; the new expiry is measured from now, not
                        // from the old expDate.
                        extendJoinLinkExpiry(groupId);
                        return v.j.a;
                    }
                }
                // Expired, absent and empty links all end up here and get a new code.
                findGroupIdByJoinCode(new NewJoinCodeCallback(GroupRepository.this, liveData, group.groupName, groupId));
                return v.j.a;
            }
        }
        fetchGroup(groupId, new LoadGroupCallback()
        );
    }

    /**
     * JoinCodeListener decides the outcome; this method only starts the lookup on joinLink/code.
     */
    public final void requestJoinByCode(String code, String userId, r.p.s_2<OperationResultData> result) {
        g.g.c.r.m query = groupReference.g("joinLink/code").d(code);
        query.b(new JoinCodeListener(this, code, userId, result));
    }

    /**
     * The user's joinedGroups entry is handled first and nothing waits for it. Only the isDeleted
     * step reports to liveData.
     */
    public final void markGroupDeleted(
            String groupId,
            r.p.s_2<OperationResultData> liveData) {
        g.g.c.r.f deletedFlag = groupReference.m(groupId).m("isDeleted");
        g.g.c.r.f users = userReference;
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs prefs = UserPrefs.instance;
        users.m((prefs == null ? new UserPrefs() : prefs).getUserId()).m("joinedGroups").m(groupId).p();
        deletedFlag.q(Boolean.TRUE).h(new JoinSuccessListener<>(liveData)).e(new JoinFailureListener(liveData));
    }

    /**
     * Each attempt draws an 8-character code. A null result stops with null. Retries go on for as
     * long as the check keeps returning an empty string.
     */
    public final void findGroupIdByJoinCode(final v.o.b.l<? super String, v.j> callback) {
        String code = CodeGenerator.randomCode(8);
        // An empty result starts another attempt with a new code
        final class CodeMatchCallback extends v.o.c.h implements v.o.b.l<String, v.j> {
            CodeMatchCallback() {
                super(1);
            }

            @Override
            public v.j e(String it) {
                if (it == null) {
                    callback.e(null);
                } else if (it.length() == 0) {
                    findGroupIdByJoinCode(callback);
                } else {
                    callback.e(it);
                }
                return v.j.a;
            }
        }
        CodeMatchCallback codeMatchCallback = new CodeMatchCallback();
        g.g.c.r.m query = groupReference.g("joinLink/code").d(code);
        query.b(new JoinCodeCheckListener(codeMatchCallback, code));
    }

    /**
     * Sets expiry to server time plus 86,400,000 ms. For example, server time 1,000,000 gives
     * 87,400,000, so a reused link stays valid one day past its last reuse.
     */
    public final void extendJoinLinkExpiry(String groupId) {
        g.g.c.r.f expDate = groupReference.m(groupId).m("joinLink").m("expDate");
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs prefs = UserPrefs.instance;
        // One day in milliseconds
        expDate.q((prefs == null ? new UserPrefs() : prefs).getServerTime() + 86400000L);
    }
}
