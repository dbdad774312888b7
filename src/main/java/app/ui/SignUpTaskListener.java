package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import app.viewmodel.CurrentUserViewModel;

import com.drabetec.tiktak.view.SignUpPasswordFragment;
import com.yapsapp.aos.R;

import java.util.HashMap;
import java.util.Objects;

import v.o.c.g_2;

/**
 * Completes email sign-up. On success it writes the new user record, and on failure it shows the
 * error.
 */
public final class SignUpTaskListener<TResult> implements g.g.a.c.j.d<Object> {
    public final SignUpPasswordFragment fragment;

    public SignUpTaskListener(SignUpPasswordFragment signUpPasswordFragment) {
        this.fragment = signUpPasswordFragment;
    }

    @Override
    public final void a(g.g.a.c.j.i<Object> task) {
        g_2.e(task, "task");
        if (task.r()) {
            SignUpPasswordFragment signUpPasswordFragment = this.fragment;
            g.g.c.o.p_2 user = signUpPasswordFragment.firebaseAuth.f;
            // Without a signed-in user, nothing is written and no loading is shown.
            if (user != null) {
                g_2.d(user, "it");
                Objects.requireNonNull(signUpPasswordFragment);
                HashMap<String, Object> map = new HashMap<>();
                map.put("registerMethod", "email");
                map.put("userRole", signUpPasswordFragment.getSignUpData().userRole);
                String email = user.e0();
                g_2.c(email);
                g_2.d(email, "user.email!!");
                map.put("email", email);
                map.put("promotion", signUpPasswordFragment.promotion);
                // New users start with an empty name and zero points.
                map.put("name", "");
                map.put("userPoints", 0);
                // Teacher accounts also start unverified with an empty tckn.
                if (g_2.a(signUpPasswordFragment.getSignUpData().userRole, signUpPasswordFragment.D(R.string.teacher))) {
                    map.put("verified", Boolean.FALSE);
                    map.put("tckn", "");
                }
                // Loading is shown before the write and the user reload.
                signUpPasswordFragment.showLoading();
                CurrentUserViewModel currentUserViewModel = signUpPasswordFragment.viewModel;
                if (currentUserViewModel == null) {
                    g_2.k("viewModel");
                    throw null;
                }
                String userId = user.j0();
                g_2.d(userId, "user.uid");
                g_2.e(userId, "userId");
                g_2.e(map, "data");
                currentUserViewModel.repository.updateUser(userId, map);
                CurrentUserViewModel userViewModel = signUpPasswordFragment.viewModel;
                if (userViewModel == null) {
                    g_2.k("viewModel");
                    throw null;
                }
                // The reload reads the id from the fragment, not from the signed-in user.
                String currentUserId = signUpPasswordFragment.getUserId();
                g_2.e(currentUserId, "userId");
                userViewModel.repository.loadUser(currentUserId);
                return;
            }
            return;
        }
        Exception exception = task.m();
        // When there is no exception, or the fragment gives no context, a failure shows nothing.
        if (exception != null) {
            Context context = this.fragment.p();
            if (context != null) {
                g_2.d(exception, "it");
                // Dismissing the error dialog triggers the fragment's navigator.
                g.g.a.d.a.h0(context, exception.getLocalizedMessage(), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        SignUpTaskListener.this.fragment.getNavigator().j();
                    }
                });
            }
        }
    }
}
