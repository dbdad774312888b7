/*
 * Tests the role-choice screen. Each test starts a new activity with no signed-in user, clicks the
 * guide's start button and must land on userDeciderFragment. It then clicks a choice and checks
 * the destination and the userType argument.
 */
package com.yapsapp.aos;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.drabetec.tiktak.activities.AuthenticationActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.camera.video.UserPrefs;
import standin.LocalServer;

/** Job 2: from the guide's start button to the role choice, then sign-up with the chosen userType, or login. */
@RunWith(RobolectricTestRunner.class)
public class UserDeciderTest {
    private AuthenticationActivity activity;
    private NavController nav;

    @BeforeClass
    public static void standIns() {
        LocalServer.install();
    }

    @Before
    public void openRoleChoice() {
        UserPrefs.instance = null;
        FirebaseAuth.resetForTests();
        activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        Screens.idleUntil(() -> Screens.shown(activity.findViewById(R.id.start_btn)));
        nav = Screens.navController(activity);
        click(R.id.start_btn);
        assertEquals(R.id.userDeciderFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void studentOrTeacherOpensSignUpWithThatUserType() {
        click(R.id.student_btn);
        assertEquals(R.id.createNewAccountFragment, nav.getCurrentDestination().getId());
        assertEquals("Ogrenci", userTypeArgument());

        // Going back returns to the role choice, whose views are recreated, so the teacher button
        // is looked up again only once it shows.
        nav.popBackStack();
        Screens.idleUntil(() -> Screens.shown(activity.findViewById(R.id.teacher_btn)));
        click(R.id.teacher_btn);
        assertEquals("Ogretmen", userTypeArgument());
    }

    @Test
    public void loginLinkOpensLogin() {
        click(R.id.lay_login);
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
    }

    /**
     * Waits until the view shows, clicks it, then runs one more idle pass so any work posted by
     * the click runs before the caller asserts.
     */
    private void click(int id) {
        Screens.idleUntil(() -> Screens.shown(activity.findViewById(id)));
        View view = activity.findViewById(id);
        view.performClick();
        Screens.idleUntil(() -> true);
    }

    private String userTypeArgument() {
        // getBackStackEntry returns the most recent entry for that destination, so after the
        // second choice it reads the teacher entry. It throws if the destination is not on the
        // back stack.
        Bundle args = nav.getBackStackEntry(R.id.createNewAccountFragment).getArguments();
        return args.getString("userType");
    }
}
