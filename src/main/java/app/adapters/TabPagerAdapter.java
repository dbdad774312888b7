/*
 * Supplies ViewPager2 tab pages: position 0 is a PostListFragment and every other position a new
 * PostTaskCompletedFragment, with the page count set by the creator.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.PostListFragment;
import app.ui.PostTaskCompletedFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TabPagerAdapter extends FragmentStateAdapter {
    /**
     * Public and read on each getItemCount call, so the page count follows this value.
     */
    public int tabCount;

    @Override
    public int getItemCount() {
        return this.tabCount;
    }

    @Override
    public Fragment createFragment(int position) {
        return position != 0 ? new PostTaskCompletedFragment() : new PostListFragment();
    }


    public TabPagerAdapter(Fragment tabFragment, int tabCount) {
        super(tabFragment);
        Intrinsics.checkNotNullParameter(tabFragment, "tabFragment");
        this.tabCount = tabCount;
    }


}
