/*
 * Reacts to the end of an earlier Firebase task: when it succeeded, asks the fragment's signed-in
 * user to change to the stored password, and when it failed, reports that task's exception. The
 * outcome of the update is handled by two listeners run on the main thread. On success, a
 * NavigateBackListener built from this object is passed along so that it can later pop the
 * fragment off the back stack. Failures of either task take the same route: Firebase auth
 * exceptions become a string resource through ViewUtilsKt.getErrorResId, and others use their
 * localized message. Nothing is reported when the fragment has no context.
 */
package app.ui;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseUser;
import com.drabetec.tiktak.view.ChangePasswordInProfileFragment;

import app.util.ViewUtilsKt;

import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordListener implements OnCompleteListener<Void> {
    /**
     * Supplies the signed-in user and the context for messages; NavigateBackListener also reaches
     * the fragment through this field to navigate.
     */
    public final ChangePasswordInProfileFragment fragment;
    /**
     * The new password, applied only after the first task has succeeded.
     */
    public final String password;

    public ChangePasswordListener(ChangePasswordInProfileFragment changePasswordInProfileFragment, String newPassword) {
        this.fragment = changePasswordInProfileFragment;
        this.password = newPassword;
    }

    @Override
    public final void onComplete(Task<Void> completedTask) {
        Intrinsics.checkNotNullParameter(completedTask, "it");
        if (completedTask.isSuccessful()) {
            // Updates the password of the signed-in user.
            FirebaseUser user = this.fragment.user;
            String newPassword = this.password;
            // A fragment without a user fails here with an exception rather than skipping the
            // update.
            Objects.requireNonNull(user);
            Task<Void> updateTask = user.updatePassword(newPassword);
            OnSuccessListener<Void> successListener = new OnSuccessListener<Void>() {

                @Override
                public void onSuccess(Void obj) {
                    Context context = ChangePasswordListener.this.fragment.getContext();
                    // getContext() is null once the fragment is detached; then no message appears
                    // and the back navigation is never offered.
                    if (context != null) {
                        g.g.a.d.a.h0(context, "Parolanız başarıyla değiştirildi.", new NavigateBackListener(ChangePasswordListener.this));
                    }
                }
            };
            // Both listeners run on the main thread because they touch the fragment and its
            // context.
            Executor executor = TaskExecutors.MAIN_THREAD;
            updateTask.addOnSuccessListener(executor, successListener);
            updateTask.addOnFailureListener(executor, new OnFailureListener() {

                @Override
                public final void onFailure(Exception exc) {
                    Intrinsics.checkNotNullParameter(exc, "it");
                    // Firebase auth exceptions are shown through a mapped string resource. Any other
                    // exception shows its localized message.
                    if (exc instanceof FirebaseAuthException) {
                        Context context = ChangePasswordListener.this.fragment.getContext();
                        if (context != null) {
                            g.g.a.d.a.i0(context, ViewUtilsKt.getErrorResId((FirebaseAuthException) exc), null, 2);
                            return;
                        }
                        return;
                    }
                    Context context = ChangePasswordListener.this.fragment.getContext();
                    if (context != null) {
                        g.g.a.d.a.j0(context, exc.getLocalizedMessage(), null, 2);
                    }
                }
            });
            return;
        }
        // A failed task that carries no exception, such as a canceled one, reports nothing.
        Exception exception = completedTask.getException();
        if (exception != null) {
            if (exception instanceof FirebaseAuthException) {
                Context context = this.fragment.getContext();
                if (context != null) {
                    g.g.a.d.a.i0(context, ViewUtilsKt.getErrorResId((FirebaseAuthException) exception), null, 2);
                    return;
                }
                return;
            }
            Context context = this.fragment.getContext();
            if (context != null) {
                Intrinsics.checkNotNullExpressionValue(exception, "ex");
                g.g.a.d.a.j0(context, exception.getLocalizedMessage(), null, 2);
            }
        }
    }
}
