/*
 * Pages through posts in a ViewPager2, one PostListItemFragment per entry in postIds. Each page
 * gets its post's id and isDetail false as arguments. The page key is the hash of the post id, and
 * containsItem checks that same key.
 */
package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.model.SimplePostData;

import com.drabetec.tiktak.view.PostListItemFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PostPagerAdapter extends FragmentStateAdapter {
    /**
     * Public and empty at construction; callers fill or replace it, and every position given to
     * the adapter indexes it directly.
     */
    public  List<SimplePostData> postIds;

    @Override
    public Fragment createFragment(int position) {
        String postId = postIds.get(position).id;
        Intrinsics.checkNotNullParameter(postId, "postId");
        Fragment fragment = new PostListItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("postId", postId);
        bundle.putBoolean("isDetail", false);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return postIds.size();
    }

    /** A page is keyed by its post, so a new list keeps a page only while its post is in it. */
    @Override
    public long getItemId(int position) {
        return postIds.get(position).id.hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Scans the whole list on each call, and must derive the key exactly as getItemId does, or
        // existing pages would be judged gone.
        for (SimplePostData post : postIds) if (post.id.hashCode() == itemId) return true;
        return false;
    }


    public PostPagerAdapter(Fragment container) {
        super(container);
        Intrinsics.checkNotNullParameter(container, "container");
        postIds = new ArrayList<>();
    }

}
