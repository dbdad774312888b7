/*
 * Maps a phone-verification FirebaseException to a string resource id by testing its runtime type
 * against three Firebase exception classes in turn. The class has only a static method and a
 * private constructor, so it is never instantiated.
 */
package app.common.core.util;

import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.yapsapp.aos.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Message resources for the errors of phone verification.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    /**
     * The first matching type wins; any other error gets the generic retry message.
     */
    public static final int getAuthErrorResId(FirebaseException exception) {
        // A null exception throws here instead of falling through to the generic message.
        Intrinsics.checkNotNullParameter(exception, "$this$toAuthMessage");
        if (exception instanceof FirebaseAuthInvalidCredentialsException) {
            return R.string.error_invalid_verification_code;
        }
        if (exception instanceof FirebaseApiNotAvailableException) {
            return R.string.google_play_services_not_found;
        }
        // Example: a FirebaseTooManyRequestsException fails the two earlier instanceof checks and
        // returns R.string.error_too_many_request.
        if (exception instanceof FirebaseTooManyRequestsException) {
            return R.string.error_too_many_request;
        }
        // Any other subclass ends here, and so does a plain FirebaseException.
        return R.string.an_error_occured_pls_try_again;
    }
}
