/*
 * Builds the home tab's view by hand into a HomeFragmentBinding, then wires a vertical ViewPager2
 * of posts to the ProfileViewModel. Posts flow from the view model's posts LiveData into the
 * adapter's list. A database listener on the user's joinedGroups feeds groupIds, and
 * HomeGroupEmptyObserver watches that. getViewModel creates the view model on first call, so any
 * method may call it first. The bottom navigation held in the binding belongs to the activity, not
 * to this fragment's layout.
 */
package com.drabetec.tiktak.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.PostPagerAdapter;
import app.databinding.HomeFragmentBinding;
import app.group.base.BaseFragment;
import app.model.SimplePostData;
import app.repository.UserDataListener;
import app.ui.HomeGroupEmptyObserver;
import app.ui.HomeNewPostClickListener;
import app.ui.HomePageChangeListener;
import app.viewmodel.ProfileViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.yapsapp.aos.R;

import java.util.List;

/**
 * The home tab: the posts of the user's groups (User/{uid}/posts), one page each in a vertical
 * pager. Teachers get a new-post button; a user without a group is sent to the group tab.
 */
public final class HomeFragment extends BaseFragment {
    public static final int DEFAULT_PAGE = 0;

    public HomeFragmentBinding binding;
    public PostPagerAdapter adapter;
    /**
     * The field is filled on the first getViewModel call. ViewModelProvider(this) scopes the view
     * model to this fragment, so later calls return the same instance.
     */
    private ProfileViewModel viewModel;

    public final HomeFragmentBinding getBinding() {
        return binding;
    }

    public final ProfileViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        }
        return viewModel;
    }

    /** Only teachers post. */
    public final boolean canCreatePost() {
        return isNotStudentValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        // bottom_nav is looked up in the activity's views, so the activity's content must already
        // hold it; requireActivity throws if the fragment is detached.
        binding = new HomeFragmentBinding((ConstraintLayout) view, view.findViewById(R.id.new_post_btn),
                (ViewPager2) view.findViewById(R.id.posts_vp), (BottomNavigationView) requireActivity().findViewById(R.id.bottom_nav));
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new PostPagerAdapter(this);
        binding.postsVp.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.postsVp.setAdapter(adapter);
        binding.postsVp.registerOnPageChangeCallback(new HomePageChangeListener(this));
        // Visibility is decided once per view creation; a later change of role is not reflected
        // until the view is rebuilt.
        binding.newPostBtn.setVisibility(canCreatePost() ? View.VISIBLE : View.GONE);
        binding.newPostBtn.setOnClickListener(new HomeNewPostClickListener(this));
        getViewModel().posts.observe(getViewLifecycleOwner(), (List<SimplePostData> posts) -> {
            // Each update replaces the whole list and redraws every page.
            adapter.postIds = posts;
            adapter.notifyDataSetChanged();
            // With no posts the pager is hidden: laid out empty, ViewPager2 would still select page 0.
            binding.postsVp.setVisibility(posts.isEmpty() ? View.GONE : View.VISIBLE);
        });
        // The user's groups, User/{uid}/joinedGroups, fill the view model's groupIds.
        ProfileViewModel vm = getViewModel();
        // addValueEventListener delivers the node's current value and then every later change, not
        // just one read.
        vm.repository.userReference.child(vm.userId).child("joinedGroups").addValueEventListener(new UserDataListener(vm.repository));
        // Both observers are tied to the view's lifecycle: they stop when the view is destroyed
        // and are added again on the next onViewCreated.
        vm.groupIds.observe(getViewLifecycleOwner(), new HomeGroupEmptyObserver<>(this));
    }
}
