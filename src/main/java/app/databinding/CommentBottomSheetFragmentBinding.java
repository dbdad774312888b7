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
     * root is the first ConstraintLayout and addCommentCl the last, constraintLayout2; noCommentTv is
     * the first TextView. Each field's meaning rests on argument position alone.
     */
    public CommentBottomSheetFragmentBinding(ConstraintLayout root2, ConstraintLayout constraintLayout, EditText editText, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2, RecyclerView recyclerView, ConstraintLayout constraintLayout2) {
        this.root = root2;
        this.addedCommentEt = editText;
        this.sendCommentBtn = imageView;
        this.noCommentTv = textView;
        this.commentsRv = recyclerView;
        this.addCommentCl = constraintLayout2;
    }
}
