/*
 * Builds, for the main-screen tests, the state a finished login leaves: an Auth account, its
 * User/{uid} record and the UserPrefs singleton filled with the same uid, role and name. exists
 * answers whether a database path holds a value by reading it through a single-value listener the
 * way the app does, driving the looper until the callback arrives.
 */
package com.yapsapp.aos;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

import app.camera.video.UserPrefs;

/** A signed-in user as the login leaves it: the Auth account, its User/{uid} record and UserPrefs. */
final class MainUsers {
    /**
     * Every account these helpers create uses this password.
     */
    static final String PASSWORD = "Parola123";

    private MainUsers() {
    }

    /** Role "Ogrenci" or "Ogretmen"; fields are added to the User/{uid} record. Returns the uid. */
    static String signIn(String email, String name, String role, Map<String, Object> fields) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, PASSWORD);
        // Idling lets the account creation finish, so getCurrentUser is set when the uid is read
        // next.
        shadowOf(getMainLooper()).idle();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> user = new HashMap<>();
        user.put("name", name);
        user.put("email", email);
        user.put("userRole", role);
        user.put("registerMethod", "email");
        // Caller fields go in after the base fields, so a duplicate key such as userRole from
        // fields overrides the value set from the parameters.
        user.putAll(fields);
        // setValue replaces the whole User/{uid} record, so nothing from an earlier write under
        // this uid remains.
        FirebaseDatabase.getInstance().getReference("User").child(uid).setValue(user);
        // The singleton is cleared and then pointed at the new prefs, so code reading
        // UserPrefs.instance sees this user and not one from an earlier test.
        UserPrefs.instance = null;
        UserPrefs prefs = new UserPrefs();
        UserPrefs.instance = prefs;
        prefs.setUserId(uid);
        prefs.setUserRole(role);
        prefs.setUserName(name);
        // the group agreement was seen at sign-up
        prefs.editor.putBoolean("canSeeGroupAgreement", false);
        // apply is needed because putBoolean on the editor alone does not store the flag.
        prefs.editor.apply();
        return uid;
    }

    /** Whether the database stand-in has a value at path (read as the app reads it). */
    static boolean exists(String path) {
        // A two-slot array because the anonymous listener can only change an effectively final
        // variable: slot 0 marks that a callback arrived, slot 1 holds the answer.
        boolean[] result = new boolean[2];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result[0] = true;
                result[1] = snapshot.exists();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A cancelled read only ends the wait, so the method then returns false.
                result[0] = true;
            }
        });
        // The looper is driven until one callback has run; only then is result[1] meaningful.
        Screens.idleUntil(() -> result[0]);
        return result[1];
    }
}
