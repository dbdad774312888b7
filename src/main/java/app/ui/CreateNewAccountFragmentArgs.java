/*
 * Holds the one required navigation argument, userType, for the new-account screen and rebuilds it
 * from a Bundle. A missing key or a null value is rejected with IllegalArgumentException.
 * Equality, hash code and toString depend only on userType.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateNewAccountFragmentArgs implements NavArgs {

    @NotNull
    public final String userType;

    public CreateNewAccountFragmentArgs(@NotNull String userType) {
        Intrinsics.checkNotNullParameter(userType, "userType");
        this.userType = userType;
    }

    @JvmStatic
    @NotNull
    public static final CreateNewAccountFragmentArgs fromBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so the Bundle can unparcel its values with this
        // app's classes.
        bundle.setClassLoader(CreateNewAccountFragmentArgs.class.getClassLoader());
        // containsKey is checked first so that an absent key and a key mapped to null get
        // different messages: no key fails here, and an explicit null fails below.
        if (!bundle.containsKey("userType")) {
            throw new IllegalArgumentException("Required argument \"userType\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("userType");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"userType\" is marked as non-null but was passed a null value.");
        }
        return new CreateNewAccountFragmentArgs(string);
    }

    @NotNull
    public String toString() {
        return "CreateNewAccountFragmentArgs(userType=" + this.userType + ')';
    }

    public int hashCode() {
        return this.userType != null ? this.userType.hashCode() : 0;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof CreateNewAccountFragmentArgs)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.userType, ((CreateNewAccountFragmentArgs) object).userType);
        }
    }
}
