/*
 * Holds the required videoUrl navigation argument for the new-post screen, read from a Bundle and
 * compared by value. Unlike the other argument classes here, it offers no toBundle.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class NewPostFragmentArgs implements NavArgs {
    public final String videoUrl;

    /**
     * Fails with IllegalArgumentException when videoUrl is absent or null. A null value stored
     * under the key gets a different message than a missing key.
     */
    public static final NewPostFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(NewPostFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("videoUrl")) {
            String string = bundle.getString("videoUrl");
            if (string != null) {
                return new NewPostFragmentArgs(string);
            }
            throw new IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue");
    }

    public NewPostFragmentArgs(String videoUrl) {
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        this.videoUrl = videoUrl;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two instances are equal exactly when their videoUrl strings are equal.
        if (!(other instanceof NewPostFragmentArgs) || !Intrinsics.areEqual(this.videoUrl, ((NewPostFragmentArgs) other).videoUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Consistent with equals: the hash is the url's own hash, and the 0 fallback cannot occur once
     * the constructor has rejected null.
     */
    public int hashCode() {
        String str = this.videoUrl;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "NewPostFragmentArgs(videoUrl=" + this.videoUrl + ")";
    }
}
