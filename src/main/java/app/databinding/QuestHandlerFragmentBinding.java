/*
 * Keeps the quest handler screen's views. These are the close button, the title, the
 * add-description and add-file controls with their icons, the player and the submit container. The
 * constructor takes 13 views by position and stores ten of them, so callers must keep the argument
 * order matched to the layout.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetec.tiktak.customViews.PostPlayer;

public final class QuestHandlerFragmentBinding {
    public final ImageView closeBtn;
    public final ImageView addDescriptionIv;
    public final TextView questTitleTv;
    public final ConstraintLayout questButtonsCl;
    public final ImageView addDocumentIv;
    public final PostPlayer player;
    public final ConstraintLayout root;
    public final TextView addDescriptionBtn;
    public final TextView addFileBtn;
    public final ConstraintLayout submitBtn;

    /**
     * Fields follow argument positions (ids of quest_handler_fragment in alphabetical order):
     * addDescriptionBtn is textView, addFileBtn textView2, questTitleTv textView3; addDescriptionIv,
     * addDocumentIv and closeBtn are the first three ImageViews; questButtonsCl is the first inner
     * ConstraintLayout; player comes twelfth, submitBtn last.
     */
    public QuestHandlerFragmentBinding(ConstraintLayout root2, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, ImageView imageView3, ProgressBar progressBar, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView4, TextView textView3, PostPlayer postPlayer, ConstraintLayout constraintLayout3) {
        this.root = root2;
        this.addDescriptionBtn = textView;
        this.addFileBtn = textView2;
        this.addDescriptionIv = imageView;
        this.addDocumentIv = imageView2;
        this.closeBtn = imageView3;
        this.questButtonsCl = constraintLayout;
        this.questTitleTv = textView3;
        this.player = postPlayer;
        // submitBtn is a ConstraintLayout, like questButtonsCl. Swapping the first and third inner
        // ConstraintLayout arguments therefore compiles but moves the submit target onto the
        // buttons container.
        this.submitBtn = constraintLayout3;
    }
}
