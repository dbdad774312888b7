/*
 * Holds the views of a screen with a banner image above a ViewPager2 pager; the constructor stores
 * each of its three views in a final field, by position.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding {
    public final ImageView bannerImage;

    public final ViewPager2 pager;

    public final ConstraintLayout rootLayout;

    public PagerBinding(ConstraintLayout constraintLayout, ImageView imageView, ViewPager2 viewPager2) {
        rootLayout = constraintLayout;
        bannerImage = imageView;
        pager = viewPager2;
    }
}
