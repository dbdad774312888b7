/*
 * Holds one guide page's root, explanation text, header text and slider image, each argument
 * stored directly.
 */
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
     * Arguments are positional: swapping explanationTv and headerTv still compiles.
     */
    public ItemGuidePagerBinding(ConstraintLayout root, TextView explanationTv, TextView headerTv, ImageView sliderIv) {
        // The root argument is stored as rootLayout; there is no getter, so callers read the
        // field.
        rootLayout = root;
        this.explanationTv = explanationTv;
        this.headerTv = headerTv;
        this.sliderIv = sliderIv;
    }
}
