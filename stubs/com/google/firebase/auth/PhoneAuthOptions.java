// Stand-in for Firebase Auth's PhoneAuthOptions: what verifyPhoneNumber needs to send an SMS code.
package com.google.firebase.auth;

import android.app.Activity;
import java.util.concurrent.TimeUnit;

public final class PhoneAuthOptions {
    final String phoneNumber;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    private PhoneAuthOptions(String phoneNumber, PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
        this.phoneNumber = phoneNumber;
        this.callbacks = callbacks;
    }

    /**
     * The auth argument is dropped, unlike Firebase, whose options keep it and verify through that
     * instance.
     */
    public static Builder newBuilder(FirebaseAuth auth) {
        return new Builder();
    }

    /** The timeout, activity and resend token are checked but change nothing here: every request sends a code. */
    public static final class Builder {
        private String phoneNumber;
        private Long timeoutSeconds;
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

        private Builder() {
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setTimeout(Long timeout, TimeUnit unit) {
            this.timeoutSeconds = TimeUnit.SECONDS.convert(timeout, unit);
            return this;
        }

        public Builder setActivity(Activity activity) {
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder setForceResendingToken(PhoneAuthProvider.ForceResendingToken token) {
            return this;
        }

        public PhoneAuthOptions build() {
            if (phoneNumber == null || phoneNumber.isEmpty()) {
                throw new IllegalArgumentException("The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
            }
            if (callbacks == null) {
                throw new NullPointerException("You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
            }
            if (timeoutSeconds == null || timeoutSeconds < 0 || timeoutSeconds > 120) {
                throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
            }
            return new PhoneAuthOptions(phoneNumber, callbacks);
        }
    }
}
