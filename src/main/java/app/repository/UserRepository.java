package app.repository;

import android.os.Build;

import app.camera.video.UserPrefs;
import app.camera.video.ValueHolder;
import app.network2.StreamUtils;
import com.drabetec.tiktak.model.GroupMemberSummary;
import com.drabetec.tiktak.model.LoggedInUser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes under the "User", "Groups" and "UserLoginLog" keys and posts results to the
 * live data fields.
 */
public final class UserRepository {
    public final g.g.c.r.i database;
    public final g.g.c.r.f userReference;
    public final g.g.c.r.f groupReference;
    public final r.p.s_2<String> registerErrorLiveData;
    public final r.p.s_2<ValueHolder<Boolean>> removeUserResultLiveData;
    public final r.p.s_2<List<String>> userGroupsLiveData;
    public final r.p.s_2<LoggedInUser> loggedInUserLiveData;
    public final r.p.s_2<List<GroupMemberSummary>> groupMembersLiveData;
    public final r.p.s_2<String> userErrorLiveData;
    public final r.p.s_2<String> tokenLiveData;
    public final r.p.s_2<String> statusLiveData;
    public final r.p.s_2<ValueHolder<Boolean>> registerResultLiveData;
    public final r.p.s_2<ValueHolder<String>> messageEventLiveData;

    public UserRepository(g.g.c.r.i database) {
        this.database = database;
        g.g.c.r.f reference = database.b("User");
        this.userReference = reference;
        g.g.c.r.f groupRef = database.b("Groups");
        this.groupReference = groupRef;
        new r.p.s_2<>();
        this.registerErrorLiveData = new r.p.s_2<>();
        this.registerResultLiveData = new r.p.s_2<>();
        this.userGroupsLiveData = new r.p.s_2<>();
        this.loggedInUserLiveData = new r.p.s_2<>();
        this.groupMembersLiveData = new r.p.s_2<>();
        this.userErrorLiveData = new r.p.s_2<>();
        new r.p.s_2<>();
        this.removeUserResultLiveData = new r.p.s_2<>();
        this.tokenLiveData = new r.p.s_2<>();
        this.statusLiveData = new r.p.s_2<>();
        this.messageEventLiveData = new r.p.s_2<>();
    }

    public final void loadUser(
            String userId,
            r.p.s_2<LoggedInUser> liveData) {
        g.g.c.r.m child = this.userReference.m(userId);
        child.b(new UserSnapshotListener(userId, liveData));
    }

    /**
     * Adds fields to the caller's map in place and overwrites any keys with the same names. A null
     * error is posted on success, and the stored notification token is saved then.
     */
    public final void registerUser(
            final String userId,
            HashMap<String, Object> data) {
        if (StreamUtils.instance == null) {
            StreamUtils.instance = new StreamUtils();
        }
        StreamUtils streamUtils = StreamUtils.instance;
        data.put("registerIP", (streamUtils == null ? new StreamUtils() : streamUtils).text);
        if (StreamUtils.instance == null) {
            StreamUtils.instance = new StreamUtils();
        }
        StreamUtils streamUtils2 = StreamUtils.instance;
        data.put("lastLoginIP", (streamUtils2 == null ? new StreamUtils() : streamUtils2).text);
        // The same object fills both date fields.
        Map<String, String> map = g.g.c.r.o.a;
        data.put("registerDate", map);
        data.put("lastLoginDate", map);
        data.put("joinedGroups", new HashMap<>());

        this.userReference.m(userId).q(data).h(new g.g.a.c.j.f() {
            @Override
            public void c(Object result) {
                registerErrorLiveData.i(null);
                if (UserPrefs.instance == null) {
                    UserPrefs.instance = new UserPrefs();
                }
                UserPrefs prefs = UserPrefs.instance;
                saveNotificationToken(userId, (prefs == null ? new UserPrefs() : prefs).getNotificationToken());
            }
        }).e(new g.g.a.c.j.e() {
            @Override
            public final void d(Exception ex) {
                if (ex.getLocalizedMessage() != null) {
                    registerErrorLiveData.i(ex.getLocalizedMessage());
                } else {
                    // Fallback text for exceptions that carry no localized message.
                    registerErrorLiveData.i("Bir hata meydana geldi.");
                }
            }
        });
    }

    /**
     * An empty token is skipped. The token is both key and value, so saving the same token twice
     * lands under the same key.
     */
    public final void saveNotificationToken(
            String userId,
            String token) {
        if (token.length() > 0) {
            this.userReference.m(userId).m("notificationToken").m(token).q(token);
        }
    }

    /**
     * Each call stores one device-info map for the user under the key from push.n().
     */
    public final void logLogin(String userId) {
        g.g.c.r.f login = this.database.b("UserLoginLog");
        g.g.c.r.f push = login.m(userId).o();
        String key = push.n();
        if (key == null) {
            key = "";
        }
        Map map = buildDeviceInfo();
        login.m(userId).m(key).q(map);
    }

    /**
     * A LinkedHashMap keeps the order createdIP, createdAt, deviceModel, deviceBrand; the model
     * and brand come from android.os.Build.
     */
    public final Map<String, Object> buildDeviceInfo() {

        Map<String, Object> map = new LinkedHashMap<>();
        if (StreamUtils.instance == null) {
            StreamUtils.instance = new StreamUtils();
        }
        StreamUtils streamUtils = StreamUtils.instance;
        map.put("createdIP", (streamUtils == null ? new StreamUtils() : streamUtils).text);

        Map<String, String> map2 = g.g.c.r.o.a;
        map.put("createdAt", map2);

        String str = Build.MODEL;
        map.put("deviceModel", str);

        str = Build.MANUFACTURER;
        map.put("deviceBrand", str);

        return map;
    }

    /**
     * The removedUsers record is written only after the joinedGroups entry is cleared. If that
     * first step fails, false is posted and no record is made.
     */
    public final void removeUserFromGroup(
            final String userId,
            final String groupId,
            final String teacherId) {
        this.userReference.m(userId).m("joinedGroups").m(groupId).p().h(new g.g.a.c.j.f() {
            @Override
            public void c(Object result) {
                g.g.c.r.f removedUsers = groupReference.m(groupId).m("removedUsers");
                // Without a teacher id the user left the group on their own
                String removedBy = v.o.c.g_2.a(teacherId, "") ? "self" : teacherId;
                v.d[] entries = new v.d[3];
                Map timestamp = g.g.c.r.o.a;
                entries[0] = new v.d<>("exitDate", timestamp);
                entries[1] = new v.d<>("removedBy", removedBy);
                entries[2] = new v.d<>("userId", userId);
                // Record fields: exitDate, removedBy ("self" or the teacher id) and userId.
                Map map = v.k.e.o(entries);
                removedUsers.m(userId).q(map).h(new RemovedUserSuccessListener<>(this)).e(new RemovedUserFailureListener(this));
            }
        }).e(new g.g.a.c.j.e() {
            @Override
            public final void d(Exception it) {
                removeUserResultLiveData.i(new ValueHolder<>(Boolean.FALSE));
            }
        });
    }
}
