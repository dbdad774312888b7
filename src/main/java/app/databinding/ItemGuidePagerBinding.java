package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one onboarding guide page (item_guide_pager).
 */
public final class ItemGuidePagerBinding {
    public final ImageView sliderIv;

    public final ConstraintLayout rootLayout;

    public final TextView explanationTv;

    public final TextView headerTv;

    /**
     * textView becomes explanationTv and textView2 becomes headerTv; swapping them still compiles.
     */
    public ItemGuidePagerBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView) {
        rootLayout = constraintLayout;
        explanationTv = textView;
        headerTv = textView2;
        sliderIv = imageView;
    }
}
