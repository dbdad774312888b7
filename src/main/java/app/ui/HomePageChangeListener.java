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

    /**
     * The page at the new position becomes the selected post. The seen write happens only the
     * first time a post is selected.
     */
    @Override
    public void onPageSelected(int position) {
        List<SimplePostData> postIds;
        SimplePostData simplePostData;
        HomeFragment homeFragment = this.fragment;
        int defaultPage = HomeFragment.DEFAULT_PAGE;
        Objects.requireNonNull(homeFragment.getViewModel());
        ProfileViewModel viewModel = this.fragment.getViewModel();
        PostPagerAdapter postPagerAdapter = this.fragment.adapter;
        // A missing adapter or list selects null. Otherwise the position must be within postIds,
        // or get throws.
        if (postPagerAdapter == null || (postIds = postPagerAdapter.postIds) == null) {
            simplePostData = null;
        } else {
            simplePostData = postIds.get(position);
        }
        viewModel.selectedPost = simplePostData;
        SimplePostData simplePostData2 = this.fragment.getViewModel().selectedPost;
        if (simplePostData2 != null && !simplePostData2.seen) {
            // Marks the selected post as seen in the user's data.
            simplePostData2.seen = true;
            // The local flag is set before the write, so returning to this page later skips the
            // write.
            ProfileViewModel viewModel2 = this.fragment.getViewModel();
            String str = simplePostData2.id;
            Objects.requireNonNull(viewModel2);
            Intrinsics.checkNotNullParameter(str, "postId");
            UserRepository userRepository = viewModel2.repository;
            String str2 = viewModel2.userId;
            Objects.requireNonNull(userRepository);
            Intrinsics.checkNotNullParameter(str2, "userId");
            Intrinsics.checkNotNullParameter(str, "postId");
            userRepository.userReference.child(str2).child("posts").child(str).child("seen").setValue(Boolean.TRUE);
        }
    }
}
