/*
 * Completion callback for a Firebase email sign-up in SignUpPasswordFragment. On success it builds
 * the new user's profile map, shows a loading dialog and registers the profile under the user's
 * uid through the view model's repository. It then loads that user into loggedInUserLiveData. On
 * failure it passes the localized error and a click handler that pops the back stack. It does
 * nothing on success without a current user or on failure without an exception.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import app.viewmodel.SignUpPasswordViewModel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import com.drabetec.tiktak.view.SignUpPasswordFragment;
import com.yapsapp.aos.R;

import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpTaskListener<TResult> implements OnCompleteListener<AuthResult> {
    public final SignUpPasswordFragment fragment;

    public SignUpTaskListener(SignUpPasswordFragment signUpPasswordFragment) {
        this.fragment = signUpPasswordFragment;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            SignUpPasswordFragment signUpPasswordFragment = this.fragment;
            FirebaseUser user = signUpPasswordFragment.firebaseAuth.getCurrentUser();
            if (user != null) {
                Intrinsics.checkNotNullExpressionValue(user, "it");
                Objects.requireNonNull(signUpPasswordFragment);
                // Starting profile: email sign-up, the chosen role, the email, the promotion
                // choice, an empty name and zero points.
                HashMap<String, Object> map = new HashMap<>();
                map.put("registerMethod", "email");
                map.put("userRole", signUpPasswordFragment.getArgs().userType);
                String email = user.getEmail();
                // A signed-in user without an email throws here.
                Intrinsics.checkNotNull(email);
                Intrinsics.checkNotNullExpressionValue(email, "user.email!!");
                map.put("email", email);
                map.put("promotion", signUpPasswordFragment.userPromotionAccepted);
                map.put("name", "");
                map.put("userPoints", 0);
                // The teacher role is recognized by comparing it with the localized teacher
                // string; only that role gets the unverified flag and the empty tckn field.
                if (Intrinsics.areEqual(signUpPasswordFragment.getArgs().userType, signUpPasswordFragment.getString(R.string.teacher))) {
                    map.put("verified", Boolean.FALSE);
                    map.put("tckn", "");
                }
                // The loading dialog is shown before registering and is not dismissed in this
                // method.
                signUpPasswordFragment.showLoadingDialog();
                SignUpPasswordViewModel signUpViewModel = signUpPasswordFragment.viewModel;
                // The view model must be initialized before sign-up completes, or this throws.
                if (signUpViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String userId = user.getUid();
                Intrinsics.checkNotNullExpressionValue(userId, "user.uid");
                Intrinsics.checkNotNullParameter(userId, "userId");
                Intrinsics.checkNotNullParameter(map, "data");
                signUpViewModel.repository.registerUser(userId, map);
                SignUpPasswordViewModel userViewModel = signUpPasswordFragment.viewModel;
                if (userViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The reload reads the id of the new user; UserPrefs has none yet.
                String currentUserId = user.getUid();
                Intrinsics.checkNotNullParameter(currentUserId, "userId");
                userViewModel.repository.loadUser(currentUserId, userViewModel.repository.loggedInUserLiveData);
                return;
            }
            return;
        }
        Exception exception = task.getException();
        // With no exception, or when the fragment has no context, nothing is shown.
        if (exception != null) {
            Context context = this.fragment.getContext();
            if (context != null) {
                Intrinsics.checkNotNullExpressionValue(exception, "it");
                // The click listener passed here pops the navigation back stack.
                g.g.a.d.a.h0(context, exception.getLocalizedMessage(), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        SignUpTaskListener.this.fragment.getNavController().popBackStack();
                    }
                });
            }
        }
    }
}
