/*
 * Carries two optional navigation arguments for the quest screen, postData and questData, and
 * either may be null. fromBundle reads each key only if it is present and leaves an absent one
 * null. It throws UnsupportedOperationException if a type is neither Parcelable nor Serializable.
 * Equality, hashing and the text form combine both fields.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.drabetec.tiktak.model.PostData;
import com.drabetec.tiktak.model.QuestData;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import app.ui.util.TextHelpers;

public final class QuestHandlerFragmentArgs implements NavArgs {
    public final PostData postData;
    public final QuestData questData;

    /**
     * Both fields are null, the same result as a bundle with neither key.
     */
    public QuestHandlerFragmentArgs() {
        this(null, null);
    }

    public QuestHandlerFragmentArgs(PostData postData, QuestData questData) {
        this.postData = postData;
        this.questData = questData;
    }

    public static final QuestHandlerFragmentArgs fromBundle(Bundle bundle) {
        PostData postData;
        QuestData questData = null;
        // postData is looked up through TextHelpers.bundleContainsKey, while questData below uses
        // bundle.containsKey directly.
        if (TextHelpers.bundleContainsKey(bundle, "bundle", QuestHandlerFragmentArgs.class, "postData")) {
            // The test is on the class, not on the stored value. With PostData Parcelable or
            // Serializable this branch never throws, and a stored value of another type fails at
            // the cast instead.
            if (Parcelable.class.isAssignableFrom(PostData.class) || Serializable.class.isAssignableFrom(PostData.class)) {
                postData = (PostData) bundle.get("postData");
            } else {
                throw new UnsupportedOperationException(PostData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            postData = null;
        }
        // A present key holding null also gives null, since nothing here rejects it.
        if (bundle.containsKey("questData")) {
            if (Parcelable.class.isAssignableFrom(QuestData.class) || Serializable.class.isAssignableFrom(QuestData.class)) {
                questData = (QuestData) bundle.get("questData");
            } else {
                throw new UnsupportedOperationException(QuestData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return new QuestHandlerFragmentArgs(postData, questData);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Both fields must match, and null equals only null.
            return (obj instanceof QuestHandlerFragmentArgs)
                    && Intrinsics.areEqual(this.postData, ((QuestHandlerFragmentArgs) obj).postData)
                    && Intrinsics.areEqual(this.questData, ((QuestHandlerFragmentArgs) obj).questData);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        PostData postData = this.postData;
        // Combines as 31 times the postData hash plus the questData hash, with 0 for null. For
        // example, hashes 2 and 5 give 67, and two nulls give 0.
        int result = (postData != null ? postData.hashCode() : 0) * 31;
        QuestData questData = this.questData;
        return result + (questData != null ? questData.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return TextHelpers.newBuilderFrom("QuestHandlerFragmentArgs(postData=").append(this.postData).append(", questData=").append(this.questData)
                .append(")").toString();
    }
}
