package app.ui;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.drabetec.tiktak.view.OnBoardFragment;
import com.yapsapp.aos.R;

import app.alert.AppAlertAction;
import app.alert.AppAlertDialog;
import app.databinding.OnBoardBinding;
import app.group.base.CloseClickListener;
import app.viewmodel.OnBoardViewModel;

import java.util.Objects;

/**
 * Runs once the connection state is known. noInternet picks between a blocking alert and the
 * normal onboarding flow.
 */
public final class OnBoardStateRunnable implements Runnable {
    public final OnBoardOwner owner;
    public final boolean noInternet;

    @Override
    public final void run() {
        // With a connection, the screen splits on the user value: non-null shows the logo and
        // loads user data, null shows the onboarding contents.
        if (!this.noInternet) {
            OnBoardFragment fragment = this.owner.this$0;
            int initialPage = OnBoardFragment.INITIAL_PAGE;
            Objects.requireNonNull(fragment);
            g.g.c.c0.a firebase = g.g.c.c0.a.a;
            // A signed-in user skips the onboarding contents and loads the user data instead.
            if (g.g.a.d.a.y(firebase).f != null) {
                OnBoardBinding binding = fragment.binding;
                v.o.c.g_2.c(binding);
                ImageView appLogo = binding.appLogo;
                v.o.c.g_2.d(appLogo, "binding.appLogo");
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. The logo is shown and the
                // contents are removed from the layout.
                appLogo.setVisibility(0);
                OnBoardBinding binding1 = fragment.binding;
                v.o.c.g_2.c(binding1);
                ViewGroup contents = binding1.contents;
                v.o.c.g_2.d(contents, "binding.contents");
                contents.setVisibility(8);
                g.g.c.o.p_2 currentUser = g.g.a.d.a.y(firebase).f;
                // The value is read a second time, so this check guards against it having become
                // null since the outer test.
                if (currentUser != null) {
                    // The loading dialog is shown before either request starts. The observer is
                    // attached after fetchUser receives userData, and refreshUser then runs with
                    // the same id.
                    fragment.showLoadingDialog();
                    v.o.c.g_2.d(currentUser, "it");
                    String userId = currentUser.j0();
                    v.o.c.g_2.d(userId, "it.uid");
                    OnBoardViewModel viewModel = fragment.getOnBoardViewModel();
                    Objects.requireNonNull(viewModel);
                    v.o.c.g_2.e(userId, "userId");
                    r.p.s_2 userData = new r.p.s_2<>();
                    viewModel.repository.fetchUser(userId, userData);
                    userData.f(fragment.E(), new OnBoardUserObserver<>(fragment));
                    OnBoardViewModel viewModel1 = fragment.getOnBoardViewModel();
                    String userId1 = currentUser.j0();
                    v.o.c.g_2.d(userId1, "it.uid");
                    Objects.requireNonNull(viewModel1);
                    v.o.c.g_2.e(userId1, "userId");
                    viewModel1.repository.refreshUser(userId1);
                }
            } else {
                OnBoardBinding binding = fragment.binding;
                v.o.c.g_2.c(binding);
                // Only this branch sets the gradient background. checkOnBoardingSeen runs after
                // the contents become visible.
                binding.root.setBackgroundResource(R.drawable.gradient_background);
                OnBoardBinding binding1 = fragment.binding;
                v.o.c.g_2.c(binding1);
                ImageView appLogo = binding1.appLogo;
                v.o.c.g_2.d(appLogo, "binding.appLogo");
                appLogo.setVisibility(8);
                OnBoardBinding binding2 = fragment.binding;
                v.o.c.g_2.c(binding2);
                ViewGroup contents = binding2.contents;
                v.o.c.g_2.d(contents, "binding.contents");
                contents.setVisibility(0);
                fragment.checkOnBoardingSeen();
            }
        } else {
            // Without a connection nothing is loaded. The alert has no negative action (null) and
            // a single okay action that uses CloseClickListener on the fragment.
            OnBoardFragment fragment = this.owner.this$0;
            Objects.requireNonNull(fragment);
            r.n.b.e activity = fragment.p0();
            v.o.c.g_2.d(activity, "requireActivity()");
            String title = fragment.D(R.string.warning);
            String message = fragment.D(R.string.no_internet_connection);
            String okay = fragment.D(R.string.okay_up);
            v.o.c.g_2.d(okay, "getString(R.string.okay_up)");
            CloseClickListener closeClickListener = new CloseClickListener(fragment);
            AppAlertAction okayAction = new AppAlertAction(okay, -1, closeClickListener);
            new AppAlertDialog(activity, title, message, null, okayAction).show();
        }
    }

    public OnBoardStateRunnable(OnBoardOwner onBoardOwner, boolean z) {
        this.owner = onBoardOwner;
        this.noInternet = z;
    }
}
