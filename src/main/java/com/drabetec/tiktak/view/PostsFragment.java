/*
 * Shows the posts screen as a tab bar over a ViewPager2 whose swiping is turned off, so pages
 * change only through the tabs. onCreateView binds both views, builds a TabPagerAdapter sized by
 * the tab count declared in the layout and links tabs and pager through TabLayoutMediator with
 * PostsTabConfigurator. onResume reapplies the toolbar title and resets the main activity's
 * toolbar actions and navigation.
 */
package com.drabetec.tiktak.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.TabPagerAdapter;
import app.group.base.BaseActivity;
import app.group.base.BaseFragment;
import app.databinding.TabPagerBinding;
import app.ui.PostsTabConfigurator;
import app.viewmodel.PostsViewModel;

import com.google.android.material.tabs.TabLayout;
import com.drabetec.tiktak.activities.YapsMainActivity;
import com.yapsapp.aos.R;

import com.google.android.material.tabs.TabLayoutMediator;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PostsFragment extends BaseFragment {


    /**
     * PostsFragmentProvider returns this fragment and PostsViewModelStoreProvider returns that
     * fragment's store, so the view model is scoped to this fragment.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PostsViewModel.class), new PostsViewModelStoreProvider(new PostsFragmentProvider(this)), null);
    public TabPagerAdapter adapter;
    public TabPagerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.posts_fragment, container, false);
        int missingId = R.id.selection_tab_layout;
        TabLayout selectionTabLayout = view.findViewById(R.id.selection_tab_layout);
        if (selectionTabLayout != null) {
            missingId = R.id.tasks_vp;
            ViewPager2 tasksVp = (ViewPager2) view.findViewById(R.id.tasks_vp);
            if (tasksVp != null) {
                this.binding = new TabPagerBinding((ConstraintLayout) view, selectionTabLayout, tasksVp);
                TabPagerBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                ViewPager2 viewPager2 = binding.tasksVp;
                Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.tasksVp");
                viewPager2.setUserInputEnabled(false);

                TabPagerBinding binding2 = this.binding;
                Intrinsics.checkNotNull(binding2);
                TabLayout tabLayout = binding2.selectionTabLayout;
                Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.selectionTabLayout");
                // The page count is the number of tabs declared in the layout; for example two
                // declared tabs give two pages, and attach then rebuilds the tab bar with two tabs
                // from the adapter.
                int tabCount = tabLayout.getTabCount();
                this.adapter = new TabPagerAdapter(this, tabCount);
                TabPagerBinding binding3 = this.binding;
                Intrinsics.checkNotNull(binding3);
                ViewPager2 viewPager22 = binding3.tasksVp;
                Intrinsics.checkNotNullExpressionValue(viewPager22, "binding.tasksVp");
                TabPagerAdapter tabPagerAdapter = this.adapter;
                if (tabPagerAdapter != null) {
                    viewPager22.setAdapter(tabPagerAdapter);
                    TabPagerBinding binding4 = this.binding;
                    Intrinsics.checkNotNull(binding4);
                    TabLayout tabLayout2 = binding4.selectionTabLayout;
                    TabPagerBinding binding5 = this.binding;
                    Intrinsics.checkNotNull(binding5);
                    ViewPager2 viewPager23 = binding5.tasksVp;
                    PostsTabConfigurator tabConfigurator = new PostsTabConfigurator(this);
                    // Attach the tab layout to the pager
                    // A second attach throws, and so does attaching
                    // before the pager has an adapter, which is why setAdapter comes first.
                    new TabLayoutMediator(tabLayout2, viewPager23, tabConfigurator).attach();
                    BaseActivity baseActivity = getBaseActivity();
                    if (baseActivity != null) {
                        // The same title is set again in onResume, so it is restored whenever this
                        // screen returns.
                        baseActivity.setToolbarTitle("YAP•S");
                    }
                    TabPagerBinding binding6 = this.binding;
                    Intrinsics.checkNotNull(binding6);
                    return binding6.root;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
        // Reached only when one of the two lookups returned null; missingId names that view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Teachers see a finished tab of expired posts, students a tab of the posts they completed.
     */
    public final boolean showExpiredTab() {
        return isNotStudentValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.setToolbarTitle("YAP•S");
        }
        // Each resume resets the main activity's toolbar actions, shows its navigation and
        // refreshes its layout, so this screen reapplies its own state whenever it returns to the
        // foreground.
        YapsMainActivity mainActivity = getMainActivity();
        mainActivity.resetToolbarActions();
        mainActivity.setNavigationHidden(false);
        mainActivity.refreshLayout();
    }
}
