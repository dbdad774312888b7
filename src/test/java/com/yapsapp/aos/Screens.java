/*
 * Helpers for Robolectric tests that run the main looper by hand and then read the screen.
 * idleUntil alternates draining the main looper with short real-time sleeps, so results that other
 * threads post back get a chance to arrive. Tests call it before reading views with navController
 * and visibleTexts.
 */
package com.yapsapp.aos;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers: idle the main looper while background work (the stand-in HTTP calls) finishes; read the screen. */
public final class Screens {
    private Screens() {
    }

    /** Idles the main looper until done holds; fails after about ten seconds of real time. */
    public static void idleUntil(BooleanSupplier done) {
        // There are at most 1000 passes with a 10 ms sleep each, so the limit is about ten seconds
        // plus the time the tasks themselves take.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked only after an idle pass, so even a condition that is
            // already true runs the queued tasks first; UserDeciderTest's click relies on this by
            // passing () -> true.
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for the screen");
    }

    public static boolean shown(View view) {
        // A view that is not inflated yet reads as not shown instead of throwing, and isShown also
        // requires every ancestor to be visible.
        return view != null && view.isShown();
    }

    /** The nav controller of the activity's first nav host. */
    public static NavController navController(FragmentActivity activity) {
        // Only the activity's top-level fragments are searched, in list order, so a nav host
        // nested inside another fragment is not found.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NavHostFragment) {
                return ((NavHostFragment) f).getNavController();
            }
        }
        throw new AssertionError("no nav host");
    }

    /** Texts of the visible TextViews under view, depth first. */
    public static void visibleTexts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), out);
            }
        }
    }
}
