/*
 * Runs the onboarding screen: it inflates the layout, binds its views by hand, and fills a
 * ViewPager2 with one guide page linked to a dots indicator, keeping the contents hidden while the
 * logo shows. Once the view exists, the start button leads to the user decider screen and a shared
 * NetworkTimeSync is started. The sync's callback posts an OnBoardStateRunnable with the
 * connection flag to the UI thread. The LoggedInUserViewModel is created lazily in this fragment's
 * own ViewModelStore. checkOnBoardingSeen reads and writes a "canSeeOnBoarding" flag in the shared
 * UserPrefs singleton. binding is valid only from onCreateView until onDestroyView.
 */
package com.drabetec.tiktak.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.drabetec.tiktak.model.OnBoardGuide;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.yapsapp.aos.R;

import app.adapters.OnBoardGuideAdapter;
import app.group.base.BaseFragment;
import app.databinding.OnBoardBinding;
import app.ui.OnBoardStateRunnable;
import app.camera.video.UserPrefs;
import app.network2.NetworkTimeSync;
import app.viewmodel.LoggedInUserViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class OnBoardFragment extends BaseFragment {

    public static final int INITIAL_PAGE = 0;

    public OnBoardBinding binding;
    /**
     * Built on the first getValue through the FragmentProvider and ViewModelStoreProvider chain,
     * so the model lives in this fragment's store, not the activity's; the null factory argument
     * means the fragment's default factory is used, and the first read must come after the
     * fragment is attached.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoggedInUserViewModel.class), new OnBoardFragment.ViewModelStoreProvider(new OnBoardFragment.FragmentProvider(this)), null);

    // Goes straight to the login once the guide has been shown, otherwise marks it as shown.
    public final void checkOnBoardingSeen() {
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs seenPrefs = UserPrefs.instance;
        // A missing key reads as true, so on a first launch the guide counts as not yet seen and
        // the method stores false; a later call then reads false and takes the navigation branch.
        if (!(seenPrefs == null ? new UserPrefs() : seenPrefs).prefs.getBoolean("canSeeOnBoarding", true)) {
            binding.contents.setVisibility(View.GONE);
            getNavController().navigate(R.id.action_onBoardFragment_to_loginFragment, new Bundle());
            return;
        }
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs prefs = UserPrefs.instance;
        if (prefs == null) {
            prefs = new UserPrefs();
        }
        prefs.editor.putBoolean("canSeeOnBoarding", false);
        // apply() updates the in-memory value at once and writes to disk in the background.
        prefs.editor.apply();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.on_board_fragment, container, false);
        int id;
        // Binds the views by hand and reports the first one that is missing.
        missingId:
        {
            // id is set before each lookup, so a break leaves it holding the view that failed;
            // e.g. a missing guide_vp reaches the throw with R.id.guide_vp in its message.
            id = R.id.app_logo;
            ImageView appLogo = view.findViewById(id);
            if (appLogo == null) {
                break missingId;
            }
            id = R.id.contents;
            ConstraintLayout contents = view.findViewById(id);
            if (contents == null) {
                break missingId;
            }
            id = R.id.guide_vp;
            ViewPager2 guideVp = view.findViewById(id);
            if (guideVp == null) {
                break missingId;
            }
            id = R.id.start_btn;
            TextView startBtn = view.findViewById(id);
            if (startBtn == null) {
                break missingId;
            }
            id = R.id.step_indicator;
            SpringDotsIndicator stepIndicator = view.findViewById(id);
            if (stepIndicator == null) {
                break missingId;
            }
            // The inflated root is cast to ConstraintLayout, so the layout's top element must be
            // one or this line throws ClassCastException.
            binding = new OnBoardBinding((ConstraintLayout) view, appLogo, contents, guideVp, startBtn, stepIndicator);
            ConstraintLayout root = binding.root;
            String guideHeader = getString(R.string.onboard_1_header);
            String guideExplanation = getString(R.string.onboard_1_explanation);
            // A single page built from the onboard_1 drawable, header and explanation, so the
            // indicator shows one dot.
            List guideList = CollectionsKt.listOf(
                    new OnBoardGuide(R.drawable.ic_onboard_1, guideHeader, guideExplanation)
            );
            OnBoardGuideAdapter adapter = new OnBoardGuideAdapter(guideList);
            binding.guideVp.setAdapter(adapter);
            // Links the dots to the pager so they follow the page being shown.
            binding.stepIndicator.setViewPager2(binding.guideVp);
            binding.contents.setVisibility(View.GONE);
            return root;
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep the destroyed view tree while it lives on; any
        // binding access after this throws NullPointerException.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Relies on binding having been set in onCreateView; the tap navigates with an empty
        // argument bundle.
        binding.startBtn.setOnClickListener(v ->
                getNavController().navigate(R.id.action_onBoardFragment_to_userDeciderFragment, new Bundle()));
        // The observer ignores the user; tied to the view lifecycle, it is removed when the view
        // is destroyed.
        getViewModel().currentUser.observe(getViewLifecycleOwner(), loggedInUser -> {
        });
        binding.contents.setVisibility(View.GONE);
        binding.appLogo.setVisibility(View.VISIBLE);
        // The sync singleton is created on first use, and each view creation starts a new sync
        // with a fresh callback.
        if (NetworkTimeSync.instance == null) {
            NetworkTimeSync.instance = new NetworkTimeSync();
        }
        NetworkTimeSync timeSync = NetworkTimeSync.instance;
        (timeSync == null ? new NetworkTimeSync() : timeSync).syncTime(new TimeSyncCallback());
    }

    public final LoggedInUserViewModel getViewModel() {
        // The first call creates the view model; later calls return the same instance.
        return (LoggedInUserViewModel) viewModel.getValue();
    }

    // Passes the result of the time sync on to the UI thread.
    public final class TimeSyncCallback extends Lambda<Unit> implements Function2<Boolean, Boolean, Unit> {
        public final OnBoardFragment fragment = OnBoardFragment.this;

        @Override
        public Unit invoke(Boolean synced, Boolean noConnection) {
            // The sync may report off the main thread, so view work is posted to the UI thread.
            // Only the noConnection flag is passed on.
            OnBoardFragment.this.requireActivity().runOnUiThread(new OnBoardStateRunnable(this, noConnection));
            return Unit.INSTANCE;
        }

        public TimeSyncCallback() {
            // The Kotlin Lambda base takes the arity, two here for the two flags.
            super(2);
        }
    }

    /**
     * Supplies the fragment whose ViewModelStore will hold the view model.
     */
    private static final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
        final Fragment fragment;

        @Override
        public Fragment invoke() {
            return this.fragment;
        }

        FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    private static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final Function0 fragmentProvider;

        @Override
        public ViewModelStore invoke() {
            // An AndroidX Fragment is a ViewModelStoreOwner, and its store keeps the model across
            // configuration changes.
            return ((ViewModelStoreOwner) this.fragmentProvider.invoke()).getViewModelStore();
        }

        ViewModelStoreProvider(Function0 fragmentProvider) {
            super(0);
            this.fragmentProvider = fragmentProvider;
        }
    }
}
