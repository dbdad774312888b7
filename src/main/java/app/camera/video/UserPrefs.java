/*
 * Wraps the default SharedPreferences for user identity, role, the notification token and setting,
 * and a stored clock offset. Every setter writes through one shared editor with apply(), which
 * updates the in-memory preferences at once and writes to disk in the background. Id and role are
 * also cached in fields. Their getters load from prefs on first read, giving an empty string when
 * nothing is stored, and return the cached field afterwards.
 */
package app.camera.video;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.drabetec.tiktak.util.YapsApplication;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UserPrefs {
    private String userId;
    public String userName;
    private String userRole;

    public SharedPreferences.Editor editor;

    /**
     * Volatile so an instance assigned on one thread is visible to others.
     */
    public static volatile UserPrefs instance;

    public SharedPreferences prefs;

    @NotNull
    public final String getNotificationToken() {
        // Returns an empty string when no token has been saved.
        String token = this.prefs.getString("notification_token", "");
        Intrinsics.checkNotNull(token);
        return token;
    }

    public final long getServerTime() {
        // Adds the stored offset to local time. A local time of 1 000 000 with a difference of 5
        // 000 gives 1 005 000, and a missing offset gives plain local time.
        return (new Date()).getTime() + this.prefs.getLong("time_difference", 0);
    }

    public final void setNotificationEnabled(boolean isEnabled) {
        this.editor.putBoolean("is_notification_enabled", isEnabled);
        this.editor.apply();
    }

    public final void setUserId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.userId = id;
        this.editor.putString("userId", id);
        this.editor.apply();
    }

    public final void setUserName(@NotNull String userName) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        this.userName = userName;
        this.editor.putString("userName", userName);
        this.editor.apply();
    }

    public final void setUserRole(@NotNull String role) {
        Intrinsics.checkNotNullParameter(role, "role");
        this.userRole = role;
        this.editor.putString("userRole", role);
        this.editor.apply();
    }

    /**
     * The user key is only persisted: no field caches it.
     */
    public final void setUserKey(@NotNull String userKey) {
        Intrinsics.checkNotNullParameter(userKey, "userKey");
        this.editor.putString("userKey", userKey);
        this.editor.apply();
    }

    @NotNull
    public final String getUserId() {
        String cachedId;
        // After the first load, the cached field is refreshed only through setUserId, so other
        // writes to the same preference key are not seen here.
        if(userId == null){
            String id = prefs.getString("userId", "");
            Intrinsics.checkNotNull(id);
            userId = id;
        }

        cachedId = this.userId;
        Intrinsics.checkNotNull(cachedId);
        return cachedId;
    }

    @NotNull
    public final String getUserRole() {
        String cachedRole;
        if(userRole == null){
            String role = this.prefs.getString("userRole", "");
            Intrinsics.checkNotNull(role);
            userRole = role;
        }

        cachedRole = this.userRole;
        Intrinsics.checkNotNull(cachedRole);
        return cachedRole;
    }

    public UserPrefs() {
        // The editor and prefs both come from the same default preferences file, and this one
        // editor is reused by every setter.
        SharedPreferences.Editor defaultEditor = PreferenceManager.getDefaultSharedPreferences(YapsApplication.getInstance()).edit();
        Intrinsics.checkNotNullExpressionValue(defaultEditor, "PreferenceManager.getDef…cation.appContext).edit()");
        this.editor = defaultEditor;
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(YapsApplication.getInstance());
        Intrinsics.checkNotNullExpressionValue(defaultPrefs, "PreferenceManager.getDef…psApplication.appContext)");
        this.prefs = defaultPrefs;
    }
}
