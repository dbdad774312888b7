/*
 * Holds the root, the new-post button, the posts ViewPager2 and a BottomNavigationView, each
 * stored as passed. The bottom navigation is an ordinary argument, so this class keeps whatever
 * instance the caller hands in.
 */
package app.databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Views of home_fragment, plus the main screen's bottom navigation that the home screen switches.
 */
public final class HomeFragmentBinding {
    public final ConstraintLayout root;
    public final ImageView newPostBtn;
    public final ViewPager2 postsVp;
    public final BottomNavigationView bottomNavigation;

    public HomeFragmentBinding(ConstraintLayout root, ImageView newPostBtn, ViewPager2 postsVp, BottomNavigationView bottomNavigation) {
        this.root = root;
        this.newPostBtn = newPostBtn;
        this.postsVp = postsVp;
        this.bottomNavigation = bottomNavigation;
    }
}
