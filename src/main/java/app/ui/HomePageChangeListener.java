/*
 * On each page change, stores the post at that pager position as the view model's selectedPost.
 * The first time a post is shown, it is also marked seen, both in memory and in the user's data
 * under userReference. The in-memory flag is set before the write, so returning to the same page
 * does not write again.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.drabetec.tiktak.view.HomeFragment;

import app.adapters.PostPagerAdapter;
import app.model.SimplePostData;
import app.repository.UserRepository;
import app.viewmodel.ProfileViewModel;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class HomePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final HomeFragment fragment;

    public HomePageChangeListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onPageSelected(int position) {
        List<SimplePostData> postIds;
        SimplePostData simplePostData;
        HomeFragment homeFragment = this.fragment;
        Objects.requireNonNull(homeFragment.getViewModel());
        ProfileViewModel viewModel = this.fragment.getViewModel();
        PostPagerAdapter postPagerAdapter = this.fragment.adapter;
        // With no adapter or no post list, the selection is cleared to null and nothing is
        // written.
        if (postPagerAdapter == null || (postIds = postPagerAdapter.postIds) == null) {
            simplePostData = null;
        } else {
            simplePostData = postIds.get(position);
        }
        viewModel.selectedPost = simplePostData;
        SimplePostData selectedPost = this.fragment.getViewModel().selectedPost;
        if (selectedPost != null && !selectedPost.seen) {
            // Marks the selected post as seen in the user's data.
            selectedPost.seen = true;
            ProfileViewModel viewModel2 = this.fragment.getViewModel();
            String postId = selectedPost.id;
            Objects.requireNonNull(viewModel2);
            Intrinsics.checkNotNullParameter(postId, "postId");
            UserRepository userRepository = viewModel2.repository;
            String userId = viewModel2.userId;
            Objects.requireNonNull(userRepository);
            Intrinsics.checkNotNullParameter(userId, "userId");
            // Writes true at userId/posts/postId/seen under userReference; for example, user "u1"
            // and post "p7" give u1/posts/p7/seen.
            userRepository.userReference.child(userId).child("posts").child(postId).child("seen").setValue(Boolean.TRUE);
        }
    }
}
