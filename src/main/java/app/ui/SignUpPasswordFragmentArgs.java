/*
 * Holds the two required navigation arguments, email and userType, with value-based equals,
 * hashCode and toString. fromBundle reads both from a Bundle, checking email first, and throws
 * IllegalArgumentException when either is absent or null. The constructor also rejects nulls.
 */
package app.ui;

import android.os.Bundle;

import app.ui.util.TextHelpers;

import androidx.navigation.NavArgs;

public final class SignUpPasswordFragmentArgs implements NavArgs {
    public final String email;
    public final String userType;

    public static final SignUpPasswordFragmentArgs fromBundle(Bundle bundle) {
        String emailValue;
        String userTypeValue;
        // The email key is tested through TextHelpers.bundleContainsKey, and the userType key
        // directly with containsKey.
        if (TextHelpers.bundleContainsKey(bundle, "bundle", SignUpPasswordFragmentArgs.class, "email")) {
            String email = bundle.getString("email");
            // A key that is present with a null value gets its own message, distinct from an
            // absent key.
            if (email != null) {
                emailValue = email;
                if (bundle.containsKey("userType")) {
                    String userType = bundle.getString("userType");
                    if (userType != null) {
                        userTypeValue = userType;
                        return new SignUpPasswordFragmentArgs(emailValue, userTypeValue);
                    }
                    throw new IllegalArgumentException("Argument \"userType\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"userType\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }

    /**
     * Both values are non-null after construction, since a null in either one throws here.
     */
    public SignUpPasswordFragmentArgs(String email, String userType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userType, "userType");
        this.email = email;
        this.userType = userType;
    }

    /**
     * Equal for the same instance, or when both fields match.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SignUpPasswordFragmentArgs) {
                SignUpPasswordFragmentArgs signUpPasswordFragmentArgs = (SignUpPasswordFragmentArgs) obj;
                return kotlin.jvm.internal.Intrinsics.areEqual(this.email, signUpPasswordFragmentArgs.email) && kotlin.jvm.internal.Intrinsics.areEqual(this.userType, signUpPasswordFragmentArgs.userType);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.email;
        int userTypeHash = 0;
        // Combines as 31 * email hash + userType hash; for example, "a" (97) and "b" (98) give 97
        // * 31 + 98 = 3105.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.userType;
        if (str2 != null) {
            userTypeHash = str2.hashCode();
        }
        return hashCode + userTypeHash;
    }

    public String toString() {
        // Builds the text from the class-name prefix, the email, the userType label and value, and
        // a closing parenthesis.
        StringBuilder builder = TextHelpers.newBuilderFrom("SignUpPasswordFragmentArgs(email=");
        builder.append(this.email);
        builder.append(", userType=");
        return TextHelpers.appendTwo(builder, this.userType, ")");
    }
}
