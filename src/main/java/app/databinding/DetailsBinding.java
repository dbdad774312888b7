package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DetailsBinding {
    public final ConstraintLayout contentLayout;
    public final LinearLayout firstSection;
    public final TextView firstTitle;
    public final TextView firstValue;
    public final ImageView iconView;
    public final ConstraintLayout root;
    public final TextView secondTitle;
    public final LinearLayout secondSection;
    public final TextView thirdTitle;

    /**
     * Fields follow argument positions: firstSection is the first LinearLayout and secondSection
     * the third, linearLayout3; firstTitle, firstValue, secondTitle and thirdTitle are the four
     * TextViews in order.
     */
    public DetailsBinding(ConstraintLayout root2, ImageView imageView, ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView textView, ImageView imageView2, TextView textView2, LinearLayout linearLayout2, TextView textView3, LinearLayout linearLayout3, TextView textView4) {
        this.root = root2;
        this.iconView = imageView;
        this.contentLayout = constraintLayout;
        this.firstSection = linearLayout;
        this.firstTitle = textView;
        this.firstValue = textView2;
        this.secondTitle = textView3;
        this.secondSection = linearLayout3;
        this.thirdTitle = textView4;
    }
}
