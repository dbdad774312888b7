/*
 * Groups the views of a tabbed screen: a root layout, the TabLayout that picks pages and the
 * ViewPager2 that shows them, each stored exactly as passed.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {
    public final TabLayout selectionTabLayout;
    public final ConstraintLayout root;
    public final ViewPager2 tasksVp;

    public TabPagerBinding(ConstraintLayout root, TabLayout selectionTabLayout, ViewPager2 tasksVp) {
        this.root = root;
        this.selectionTabLayout = selectionTabLayout;
        this.tasksVp = tasksVp;
    }
}
