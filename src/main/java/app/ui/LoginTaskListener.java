/*
 * Handles the result of a Firebase sign-in task for the login fragment. On success the current
 * user's uid is passed to loginWithUserId. On failure the loading dialog is hidden and the
 * exception is reported through the fragment's context.
 */
package app.ui;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseUser;
import com.drabetec.tiktak.view.LoginFragment;

import app.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LoginTaskListener<TResult> implements OnCompleteListener<AuthResult> {
    public final LoginFragment loginFragment;

    @Override
    public final void onComplete(Task<AuthResult> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // On success this listener never hides the loading dialog, and if getCurrentUser returns
        // null nothing happens at all.
        if (task.isSuccessful()) {
            LoginFragment loginFragment = this.loginFragment;
            FirebaseUser user = loginFragment.firebaseAuth.getCurrentUser();
            if (user != null) {
                Intrinsics.checkNotNullExpressionValue(user, "it");
                String uid = user.getUid();
                Intrinsics.checkNotNullExpressionValue(uid, "it.uid");
                loginFragment.loginWithUserId(uid);
                return;
            }
            return;
        }
        // Only the failure path hides the dialog.
        loginFragment.hideLoadingDialog();
        Exception exception = task.getException();
        if (exception != null) {
            // Exceptions that are not FirebaseAuthException are reported with their localized
            // message; without a context, when the fragment is detached, nothing is reported.
            if (!(exception instanceof FirebaseAuthException)) {
                Context context = loginFragment.getContext();
                if (context != null) {
                    Intrinsics.checkNotNullExpressionValue(exception, "it");
                    g.g.a.d.a.j0(context, exception.getLocalizedMessage(), null, 2);
                    return;
                }
                return;
            }
            Context context = loginFragment.getContext();
            if (context != null) {
                // Firebase auth errors are mapped to a string resource id by getErrorResId instead
                // of using the raw message.
                g.g.a.d.a.i0(context, ViewUtilsKt.getErrorResId((FirebaseAuthException) exception), null, 2);
            }
        }
    }

    public LoginTaskListener(LoginFragment fragment) {
        this.loginFragment = fragment;
    }
}
