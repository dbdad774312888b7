/*
 * Holds the single required postId navigation argument for the post detail screen and rebuilds it
 * from a Bundle. fromBundle throws IllegalArgumentException when the key is absent or maps to
 * null. Equality, hashing and the text form depend only on postId.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.ui.util.TextHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class PostDetailFragmentArgs implements NavArgs {
    public final String postId;

    public PostDetailFragmentArgs(String postId) {
        Intrinsics.checkNotNullParameter(postId, "postId");
        this.postId = postId;
    }

    public static final PostDetailFragmentArgs fromBundle(Bundle bundle) {
        // The key check comes first, so a missing key and a null value give different error
        // messages.
        if (!TextHelpers.bundleContainsKey(bundle, "bundle", PostDetailFragmentArgs.class, "postId")) {
            throw new IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue");
        } else if (bundle.getString("postId") != null) {
            return new PostDetailFragmentArgs(bundle.getString("postId"));
        } else {
            throw new IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PostDetailFragmentArgs) && Intrinsics.areEqual(this.postId, ((PostDetailFragmentArgs) obj).postId);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        String str = this.postId;
        // The constructor rejects a null postId, so the 0 branch is not reached for objects built
        // through it.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public final String toString() {
        // The text form wraps the id as PostDetailFragmentArgs(postId=...).
        return TextHelpers.appendTwo(TextHelpers.newBuilderFrom("PostDetailFragmentArgs(postId="), this.postId, ")");
    }
}
