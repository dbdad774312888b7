/*
 * Keeps references to the onboarding screen's views. They are set once in the constructor and read
 * through public final fields.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * Holds the onboarding views: the logo, and the guide pager with its indicator and start button.
 */
public final class OnBoardBinding {
    public final ConstraintLayout root;

    public final ImageView appLogo;

    public final ConstraintLayout contents;

    public final ViewPager2 guideVp;

    public final TextView startBtn;

    public final SpringDotsIndicator stepIndicator;

    /**
     * Arguments are stored in the order given. root and contents are both ConstraintLayouts, so
     * passing them swapped compiles but exchanges the outer and inner containers.
     */
    public OnBoardBinding(ConstraintLayout root, ImageView appLogo, ConstraintLayout contents, ViewPager2 guideVp, TextView startBtn, SpringDotsIndicator stepIndicator) {
        this.root = root;
        this.appLogo = appLogo;
        this.contents = contents;
        this.guideVp = guideVp;
        this.startBtn = startBtn;
        this.stepIndicator = stepIndicator;
    }
}
