/*
 * Decides what the onboarding screen shows once it is known whether there is internet. Without a
 * connection it shows a warning dialog whose one okay action uses CloseClickListener. With a
 * connection and a signed-in Firebase user it hides the onboarding contents and shows the logo and
 * a loading dialog. It then loads the user into a LiveData watched by OnBoardUserObserver and logs
 * the login. With no user it shows the gradient background and the contents and calls
 * checkOnBoardingSeen. Each branch reaches the fragment through the owner callback.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.drabetec.tiktak.model.LoggedInUser;
import com.drabetec.tiktak.view.OnBoardFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.yapsapp.aos.R;

import app.alert.AlertAction;
import app.alert.AppAlertDialog;
import app.databinding.OnBoardBinding;
import app.group.base.CloseClickListener;
import app.viewmodel.LoggedInUserViewModel;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class OnBoardStateRunnable implements Runnable {
    /**
     * Its fragment field is the onboarding fragment that every branch acts on.
     */
    public final OnBoardFragment.TimeSyncCallback owner;
    /**
     * True leads only to the warning dialog, with no Firebase calls.
     */
    public final boolean noInternet;

    @Override
    public final void run() {
        if (!this.noInternet) {
            OnBoardFragment fragment = this.owner.fragment;
            Objects.requireNonNull(fragment);
            FirebaseAuth firebase = FirebaseAuth.getInstance();
            // A signed-in user skips the onboarding contents and loads the user data instead.
            if (firebase.getCurrentUser() != null) {
                OnBoardBinding binding = fragment.binding;
                // The binding is read again before each use and checked, so a null binding throws
                // instead of being skipped.
                Intrinsics.checkNotNull(binding);
                ImageView appLogo = binding.appLogo;
                Intrinsics.checkNotNullExpressionValue(appLogo, "binding.appLogo");
                // The logo is shown and the contents are removed from the layout.
                appLogo.setVisibility(View.VISIBLE);
                OnBoardBinding binding1 = fragment.binding;
                Intrinsics.checkNotNull(binding1);
                ViewGroup contents = binding1.contents;
                Intrinsics.checkNotNullExpressionValue(contents, "binding.contents");
                contents.setVisibility(View.GONE);
                // The current user is read a second time. If it is null by now, the logo stays
                // shown and the contents hidden, but no load or login log starts.
                FirebaseUser currentUser = firebase.getCurrentUser();
                if (currentUser != null) {
                    // The loading dialog is shown before either request starts. The observer is
                    // attached after loadUser receives userData, and logLogin then runs with
                    // the same id.
                    fragment.showLoadingDialog();
                    Intrinsics.checkNotNullExpressionValue(currentUser, "it");
                    String userId = currentUser.getUid();
                    Intrinsics.checkNotNullExpressionValue(userId, "it.uid");
                    LoggedInUserViewModel viewModel = fragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(userId, "userId");
                    MutableLiveData<LoggedInUser> userData = new MutableLiveData<>();
                    viewModel.repository.loadUser(userId, userData);
                    // getViewLifecycleOwner throws if the fragment has no view, and updates reach
                    // the observer only while that view's lifecycle is active.
                    userData.observe(fragment.getViewLifecycleOwner(), new OnBoardUserObserver<>(fragment));
                    LoggedInUserViewModel viewModel1 = fragment.getViewModel();
                    String userId1 = currentUser.getUid();
                    Intrinsics.checkNotNullExpressionValue(userId1, "it.uid");
                    Objects.requireNonNull(viewModel1);
                    Intrinsics.checkNotNullParameter(userId1, "userId");
                    // The login is logged right after the load request, without waiting for the
                    // user data to arrive.
                    viewModel1.repository.logLogin(userId1);
                }
            } else {
                OnBoardBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Only the signed-out path sets the gradient background.
                binding.root.setBackgroundResource(R.drawable.gradient_background);
                OnBoardBinding binding1 = fragment.binding;
                Intrinsics.checkNotNull(binding1);
                ImageView appLogo = binding1.appLogo;
                Intrinsics.checkNotNullExpressionValue(appLogo, "binding.appLogo");
                appLogo.setVisibility(View.GONE);
                OnBoardBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                ViewGroup contents = binding2.contents;
                Intrinsics.checkNotNullExpressionValue(contents, "binding.contents");
                contents.setVisibility(View.VISIBLE);
                // checkOnBoardingSeen runs only on the signed-out path, after the contents are
                // made visible.
                fragment.checkOnBoardingSeen();
            }
        } else {
            OnBoardFragment fragment = this.owner.fragment;
            Objects.requireNonNull(fragment);
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            String title = fragment.getString(R.string.warning);
            String message = fragment.getString(R.string.no_internet_connection);
            String okay = fragment.getString(R.string.okay_up);
            // Only the button label is checked for null, while the title and message are passed on
            // as read.
            Intrinsics.checkNotNullExpressionValue(okay, "getString(R.string.okay_up)");
            CloseClickListener closeClickListener = new CloseClickListener(fragment);
            AlertAction okayAction = new AlertAction(okay, -1, closeClickListener);
            // The fourth argument is null, so the dialog gets a single action.
            new AppAlertDialog(activity, title, message, null, okayAction).show();
        }
    }

    /**
     * Both values are fixed at construction, so each run follows the one branch chosen here.
     */
    public OnBoardStateRunnable(OnBoardFragment.TimeSyncCallback onBoardOwner, boolean noInternet) {
        this.owner = onBoardOwner;
        this.noInternet = noInternet;
    }
}
