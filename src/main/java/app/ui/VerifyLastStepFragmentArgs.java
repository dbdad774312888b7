/*
 * Holds the one required navigation argument, userType, for the verify-last-step screen.
 * fromBundle rebuilds it from a Bundle, and equality, hashing and toString use only that field.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VerifyLastStepFragmentArgs implements NavArgs {

    @NotNull
    public final String userType;

    public VerifyLastStepFragmentArgs(@NotNull String userType) {
        Intrinsics.checkNotNullParameter(userType, "userType");
        this.userType = userType;
    }

    @JvmStatic
    @NotNull
    public static final VerifyLastStepFragmentArgs fromBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set first so the Bundle can unparcel its values with this app's
        // classes before any key is read.
        bundle.setClassLoader(VerifyLastStepFragmentArgs.class.getClassLoader());
        // A missing key and a key whose value is null both throw IllegalArgumentException, but
        // with different messages; for example, a Bundle with userType mapped to null fails at the
        // second check.
        if (!bundle.containsKey("userType")) {
            throw new IllegalArgumentException("Required argument \"userType\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("userType");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"userType\" is marked as non-null but was passed a null value.");
        }
        return new VerifyLastStepFragmentArgs(string);
    }

    @NotNull
    public String toString() {
        return "VerifyLastStepFragmentArgs(userType=" + this.userType + ')';
    }

    public int hashCode() {
        return this.userType != null ? this.userType.hashCode() : 0;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof VerifyLastStepFragmentArgs)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.userType, ((VerifyLastStepFragmentArgs) object).userType);
        }
    }
}
