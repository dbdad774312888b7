package app.ui;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.drabetec.tiktak.view.ChangePasswordInProfileFragment;

import app.common.Helpers;
import app.util.ViewUtilsKt;

import g.g.a.c.f.e.ih;
import g.g.a.c.f.e.lh;
import g.g.a.c.f.e.zi;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * This runs when an earlier task completes. Only if that task succeeded is the new password
 * submitted for the fragment's user; otherwise that task's exception is reported.
 */
public final class ChangePasswordListener<TResult> implements g.g.a.c.j.d<Void> {
    public final ChangePasswordInProfileFragment fragment;
    public final String password;

    public ChangePasswordListener(ChangePasswordInProfileFragment changePasswordInProfileFragment, String str) {
        this.fragment = changePasswordInProfileFragment;
        this.password = str;
    }

    @Override
    public final void a(g.g.a.c.j.i<Void> completedTask) {
        v.o.c.g_2.e(completedTask, "it");
        if (completedTask.r()) {
            // Updates the password of the signed-in user.
            g.g.c.o.p_2 user = this.fragment.user;
            String str = this.password;
            // A null user fails here, before any update request is built.
            Objects.requireNonNull(user);
            g.g.a.c.b.a.g(str);
            FirebaseAuth auth = FirebaseAuth.getInstance(user.o0());
            Objects.requireNonNull(auth);
            g.g.a.c.b.a.g(str);
            lh authApi = auth.e;
            g.g.c.d firebaseApp = auth.a_4;
            g.g.c.o.z0 callback = Helpers.createAuthCallback(auth, authApi);
            zi request = new ih(str);
            request.d(firebaseApp);
            request.e(user);
            request.f(callback);
            request.g(callback);
            // Both the success listener and the failure listener run on the same executor. The
            // success dialog's button is wired to NavigateBackListener.
            g.g.a.c.j.i updateTask = authApi.b(request);
            g.g.a.c.j.f successListener = new g.g.a.c.j.f() {

                @Override
                public void c(Object obj) {
                    Context context = ChangePasswordListener.this.fragment.p();
                    if (context != null) {
                        g.g.a.d.a.h0(context, "Parolanız başarıyla değiştirildi.", new NavigateBackListener(ChangePasswordListener.this));
                    }
                }
            };
            g.g.a.c.j.i0 taskImpl = (g.g.a.c.j.i0) updateTask;
            Objects.requireNonNull(taskImpl);
            Executor executor = g.g.a.c.j.k.a;
            taskImpl.i(executor, successListener);
            taskImpl.f(executor, new g.g.a.c.j.e() {

                @Override
                public final void d(Exception exc) {
                    v.o.c.g_2.e(exc, "it");
                    // Exceptions of type h are shown through a mapped string resource. Any other
                    // exception shows its localized message.
                    if (exc instanceof g.g.c.o.h) {
                        Context context = ChangePasswordListener.this.fragment.p();
                        if (context != null) {
                            g.g.a.d.a.i0(context, ViewUtilsKt.getErrorResId((g.g.c.o.h) exc), null, 2);
                            return;
                        }
                        return;
                    }
                    Context context2 = ChangePasswordListener.this.fragment.p();
                    if (context2 != null) {
                        g.g.a.d.a.j0(context2, exc.getLocalizedMessage(), null, 2);
                    }
                }
            });
            return;
        }
        // A failure of the earlier task is reported the same way as a failed update. A null
        // exception shows nothing.
        Exception exception = completedTask.m();
        if (exception != null) {
            if (exception instanceof g.g.c.o.h) {
                Context context = this.fragment.p();
                if (context != null) {
                    g.g.a.d.a.i0(context, ViewUtilsKt.getErrorResId((g.g.c.o.h) exception), null, 2);
                    return;
                }
                return;
            }
            Context context2 = this.fragment.p();
            if (context2 != null) {
                v.o.c.g_2.d(exception, "ex");
                g.g.a.d.a.j0(context2, exception.getLocalizedMessage(), null, 2);
            }
        }
    }
}
