/*
 * Counts down toward the moment a verification code may be resent: each tick posts the seconds
 * left to the UI thread through ResendTextUpdater, and the end sets the activity's canResend flag.
 */
package app.auth;

import android.os.CountDownTimer;

import com.drabetec.tiktak.activities.PhoneAuthActivity;

public final class PhoneAuthTimer extends CountDownTimer {
    public final PhoneAuthActivity activity;

    public PhoneAuthTimer(PhoneAuthActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.canResend = true;
    }

    // Updates the resend text with the remaining seconds.
    @Override
    public void onTick(long millisUntilFinished) {
        PhoneAuthActivity phoneAuthActivity = this.activity;
        // Integer division drops the fraction, so 2999 ms left shows as 2 seconds.
        phoneAuthActivity.runOnUiThread(new ResendTextUpdater(phoneAuthActivity, millisUntilFinished / 1000));
    }
}
