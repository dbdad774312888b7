/*
 * Carries the three required navigation arguments, postId, questId and studentId. toBundle writes
 * each one under a key equal to its name, and fromBundle reads the same keys back, so the two
 * round-trip. Equality and hashing cover all three fields.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StudentAnswerFragmentArgs implements NavArgs {

    @NotNull
    public final String postId;

    @NotNull
    public final String questId;

    @NotNull
    public final String studentId;

    /**
     * The arguments are checked in declared order, and the first null one throws with its name in
     * the message.
     */
    public StudentAnswerFragmentArgs(@NotNull String postId, @NotNull String questId, @NotNull String studentId) {
        Intrinsics.checkNotNullParameter(postId, "postId");
        Intrinsics.checkNotNullParameter(questId, "questId");
        Intrinsics.checkNotNullParameter(studentId, "studentId");
        this.postId = postId;
        this.questId = questId;
        this.studentId = studentId;
    }

    @NotNull
    public final Bundle toBundle() {
        Bundle result = new Bundle();
        result.putString("postId", this.postId);
        result.putString("questId", this.questId);
        result.putString("studentId", this.studentId);
        return result;
    }

    @JvmStatic
    @NotNull
    public static final StudentAnswerFragmentArgs fromBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so the Bundle can unparcel its values with this
        // app's classes.
        bundle.setClassLoader(StudentAnswerFragmentArgs.class.getClassLoader());
        // Keys are checked in the order postId, questId, studentId, and the first failure stops
        // parsing. A missing key and a key present with null each raise IllegalArgumentException,
        // with different messages.
        if (!bundle.containsKey("postId")) {
            throw new IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue");
        }
        String postId = bundle.getString("postId");
        if (postId == null) {
            throw new IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("questId")) {
            throw new IllegalArgumentException("Required argument \"questId\" is missing and does not have an android:defaultValue");
        }
        String questId = bundle.getString("questId");
        if (questId == null) {
            throw new IllegalArgumentException("Argument \"questId\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("studentId")) {
            throw new IllegalArgumentException("Required argument \"studentId\" is missing and does not have an android:defaultValue");
        }
        String studentId = bundle.getString("studentId");
        if (studentId == null) {
            throw new IllegalArgumentException("Argument \"studentId\" is marked as non-null but was passed a null value.");
        }
        return new StudentAnswerFragmentArgs(postId, questId, studentId);
    }

    @NotNull
    public String toString() {
        return "StudentAnswerFragmentArgs(postId=" + this.postId + ", questId=" + this.questId + ", studentId=" + this.studentId + ')';
    }

    public int hashCode() {
        int result = this.postId != null ? this.postId.hashCode() : 0;
        // If a, b and c are the hashes of the three strings, the result is (a*31 + b)*31 + c,
        // computed in int and allowed to wrap on overflow.
        return (((result * 31) + (this.questId != null ? this.questId.hashCode() : 0)) * 31) + (this.studentId != null ? this.studentId.hashCode() : 0);
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof StudentAnswerFragmentArgs)) {
            return false;
        } else {
            StudentAnswerFragmentArgs other = (StudentAnswerFragmentArgs) object;
            // Fields are compared one at a time with areEqual, and the comparison stops at the
            // first difference.
            if (!Intrinsics.areEqual(this.postId, other.postId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.questId, other.questId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.studentId, other.studentId);
            }
        }
    }
}
