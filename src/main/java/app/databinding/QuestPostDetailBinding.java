/*
 * Keeps one quest's views on the post detail page, fixed at construction: the root, caption,
 * title, description text and description icon.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of quest_post_detail, one quest on the post detail page.
 */
public final class QuestPostDetailBinding {
    public final ConstraintLayout rootLayout;
    public final TextView questCaptionTv;
    public final ImageView questDescIv;
    public final TextView questDescTv;
    public final TextView questTitleTv;

    /**
     * Arguments are stored one-to-one. questCaptionTv, questDescTv and questTitleTv are all
     * TextViews, so every caller must pass them in exactly this order.
     */
    public QuestPostDetailBinding(ConstraintLayout rootLayout, TextView questCaptionTv, ImageView questDescIv, TextView questDescTv, TextView questTitleTv) {
        this.rootLayout = rootLayout;
        this.questCaptionTv = questCaptionTv;
        this.questDescIv = questDescIv;
        this.questDescTv = questDescTv;
        this.questTitleTv = questTitleTv;
    }
}
