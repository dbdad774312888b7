/*
 * Holds the views of a comment sheet: the comment list, noCommentTv, the input row with its edit
 * text and send button, and the root. The header, title text and input LinearLayout are taken as
 * arguments but have no fields.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CommentBottomSheetFragmentBinding {
    public final ConstraintLayout addCommentCl;
    public final TextView noCommentTv;
    public final RecyclerView commentsRv;
    public final EditText addedCommentEt;
    public final ImageView sendCommentBtn;
    public final ConstraintLayout root;

    /**
     * Each field's meaning rests on argument position alone.
     */
    public CommentBottomSheetFragmentBinding(ConstraintLayout root, ConstraintLayout commentsHeaderCl, EditText addedCommentEt, ImageView sendCommentBtn, LinearLayout addCommentLl, TextView noCommentTv, TextView commentsTitleTv, RecyclerView commentsRv, ConstraintLayout addCommentCl) {
        this.root = root;
        this.addedCommentEt = addedCommentEt;
        this.sendCommentBtn = sendCommentBtn;
        this.noCommentTv = noCommentTv;
        this.commentsRv = commentsRv;
        // addCommentCl comes from the last argument, after commentsRv, though its field is
        // declared first.
        this.addCommentCl = addCommentCl;
    }
}
