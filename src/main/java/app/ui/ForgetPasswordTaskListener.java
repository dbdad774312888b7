/*
 * Reacts to a finished Task<Void> on behalf of the fragment it holds. On success it passes a
 * string resource and a dialog click listener to g0, and that listener pops the fragment's back
 * stack when it fires. On failure it gets a resource ID from getErrorResId for Firebase auth
 * errors, and for any other exception it uses the exception's localized message.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuthException;
import com.drabetec.tiktak.view.ForgetPasswordFragment;
import com.yapsapp.aos.R;

import app.util.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ForgetPasswordTaskListener<TResult> implements OnCompleteListener<Void> {
    public final ForgetPasswordFragment fragment;

    public ForgetPasswordTaskListener(ForgetPasswordFragment forgetPasswordFragment) {
        this.fragment = forgetPasswordFragment;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(@NotNull Task<Void> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            Context context = this.fragment.getContext();
            // getContext returns null once the fragment is detached, and then nothing is shown and
            // the back stack is left alone.
            if (context != null) {
                g.g.a.d.a.g0(context, R.string.reset_email_hass_been_sent, new DialogInterface.OnClickListener() {
                    @Override // android.content.DialogInterface.OnClickListener
                    public final void onClick(DialogInterface dialog, int which) {
                        ForgetPasswordTaskListener.this.fragment.navController.popBackStack();
                    }
                });
            }
            return;
        }
        Exception exception = task.getException();
        // A failed task with no exception attached produces no feedback at all.
        if (exception != null) {
            // Only FirebaseAuthException is mapped to a string resource; every other exception
            // falls back to its own message text.
            if (exception instanceof FirebaseAuthException) {
                Context context = this.fragment.getContext();
                if (context != null) {
                    g.g.a.d.a.i0(context, ViewUtilsKt.getErrorResId((FirebaseAuthException) exception), null, 2);
                }
            } else {
                Context context = this.fragment.getContext();
                if (context != null) {
                    g.g.a.d.a.j0(context, exception.getLocalizedMessage(), null, 2);
                }
            }
        }
    }
}
