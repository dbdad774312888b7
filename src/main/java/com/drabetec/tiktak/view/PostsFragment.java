package com.drabetec.tiktak.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.TabPagerAdapter;
import app.group.base.BaseActivity;
import app.group.base.ProfilePhotoFragment;
import app.databinding.TabPagerBinding;
import app.ui.PostsTabConfigurator;
import app.viewmodel.EmptyViewModel;

import com.google.android.material.tabs.TabLayout;
import com.drabetec.tiktak.activities.YapsMainActivity;
import com.yapsapp.aos.R;

import g.g.a.d.b0.b;

import r.h.b.f;

import v.o.c.g_2;
import v.o.c.q_2;

/**
 * Posts screen: a ViewPager2 whose pages follow the tabs declared in the layout.
 */
public final class PostsFragment extends ProfilePhotoFragment {


    /**
     * Scoped to this fragment's own store through PostsFragmentProvider.
     */
    public final v.c viewModel = f.q(this, q_2.a(EmptyViewModel.class), new PostsViewModelStoreProvider(new PostsFragmentProvider(this)), null);
    public TabPagerAdapter adapter;
    public TabPagerBinding binding;

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        g_2.e(inflater, "inflater");
        View viewInflater = inflater.inflate(R.layout.posts_fragment, container, false);
        int missingId = R.id.selection_tab_layout;
        TabLayout selectionTabLayout = (TabLayout) viewInflater.findViewById(R.id.selection_tab_layout);
        if (selectionTabLayout != null) {
            missingId = R.id.tasks_vp;
            ViewPager2 tasksVp = (ViewPager2) viewInflater.findViewById(R.id.tasks_vp);
            if (tasksVp != null) {
                this.binding = new TabPagerBinding((ConstraintLayout) viewInflater, selectionTabLayout, tasksVp);
                TabPagerBinding binding = this.binding;
                g_2.c(binding);
                ViewPager2 viewPager2 = binding.tasksVp;
                g_2.d(viewPager2, "binding.tasksVp");
                // Swiping is turned off, so pages change only when a tab is selected.
                viewPager2.setUserInputEnabled(false);

                TabPagerBinding binding2 = this.binding;
                g_2.c(binding2);
                TabLayout tabLayout = binding2.selectionTabLayout;
                g_2.d(tabLayout, "binding.selectionTabLayout");
                // The page count comes from the tabs in the inflated layout. Adding a page means
                // adding a tab there too; otherwise the counts disagree.
                int tabCount = tabLayout.getTabCount();
                this.adapter = new TabPagerAdapter(this, tabCount);
                TabPagerBinding binding3 = this.binding;
                g_2.c(binding3);
                ViewPager2 viewPager22 = binding3.tasksVp;
                g_2.d(viewPager22, "binding.tasksVp");
                TabPagerAdapter tabPagerAdapter = this.adapter;
                if (tabPagerAdapter != null) {
                    viewPager22.setAdapter(tabPagerAdapter);
                    TabPagerBinding binding4 = this.binding;
                    g_2.c(binding4);
                    TabLayout tabLayout2 = binding4.selectionTabLayout;
                    TabPagerBinding binding5 = this.binding;
                    g_2.c(binding5);
                    ViewPager2 viewPager23 = binding5.tasksVp;
                    PostsTabConfigurator tabConfigurator = new PostsTabConfigurator(this);
                    // Attach the tab layout to the pager
                    b mediator = new b(tabLayout2, viewPager23, tabConfigurator);
                    // The e flag is set once, below. A second attach throws, and so does attaching
                    // before the pager has an adapter, which is why setAdapter comes first.
                    if (!mediator.e) {
                        mediator.d = viewPager23.getAdapter();
                        if (mediator.d != null) {
                            mediator.e = true;
                            mediator.f = new b.c(mediator.a);
                            // Registration order is the pager callback, then the tab listener,
                            // then the adapter observer. Only after all three are tabs built and
                            // moved to getCurrentItem.
                            mediator.b.b(mediator.f);
                            mediator.g = new b.d(mediator.b, true);
                            TabLayout tabLayout3 = mediator.a;
                            b.d onTabSelectedListenerExternalImpl = (b.d) mediator.g;
                            tabLayout3.a(onTabSelectedListenerExternalImpl);
                            b.a adapterObserver = (b.a) (mediator.h = mediator.new a());
                            mediator.d.a_4.registerObserver(adapterObserver);
                            mediator.a();
                            mediator.a.m(mediator.b.getCurrentItem(), 0.0f, true, true);
                        } else {
                            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
                        }
                    } else {
                        throw new IllegalStateException("TabLayoutMediator is already attached");
                    }
                    BaseActivity baseActivity = getBaseActivity();
                    if (baseActivity != null) {
                        // The same title is set again in g0, so it is restored whenever this
                        // screen returns.
                        baseActivity.setToolbarTitle("YAP•S");
                    }
                    TabPagerBinding binding6 = this.binding;
                    g_2.c(binding6);
                    return binding6.root;
                }
                g_2.k("adapter");
                throw null;
            }
        }
        String message = "Missing required view with ID: ".concat(viewInflater.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Sets the title, then resets the main activity's toolbar actions, hides navigation and
     * refreshes the layout, in that order.
     */
    @Override
    public void g0() {
        I = true;
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.setToolbarTitle("YAP•S");
        }
        YapsMainActivity mainActivity = getMainActivity();
        mainActivity.resetToolbarActions();
        mainActivity.setNavigationVisible(false);
        mainActivity.refreshLayout();
    }
}
