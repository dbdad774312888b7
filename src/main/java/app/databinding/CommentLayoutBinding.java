/*
 * Holds every view of a comment row, each passed in and stored under the same name, with getRoot
 * as the only accessor. The row has its own RecyclerView, subCommentsRv, so one comment row can
 * hold a nested list. Fields are public final and assigned once, in argument order. Nothing is
 * null-checked, so a null argument leaves a null field.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of comment_layout, one comment row.
 */
public final class CommentLayoutBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout avatarCl;
    public final TextView commentOwnerTv;
    public final TextView commentValueTv;
    public final LinearLayout dataLl;
    public final TextView firstTwoLetters;
    public final TextView giveAnswerBtn;
    public final LinearLayout interactionGroupLl;
    public final TextView likeCountTv;
    public final ImageView likeIconIv;
    public final RecyclerView subCommentsRv;
    public final TextView timeInfoTv;
    public final CircleImageView userAvatarIv;

    /**
     * Neighbouring arguments of the same type can be swapped at a call site without a compile
     * error and would then show each other's content. Examples are commentOwnerTv and
     * commentValueTv, or the two ConstraintLayouts at the start.
     */
    public CommentLayoutBinding(ConstraintLayout root, ConstraintLayout avatarCl, TextView commentOwnerTv, TextView commentValueTv, LinearLayout dataLl, TextView firstTwoLetters, TextView giveAnswerBtn, LinearLayout interactionGroupLl, TextView likeCountTv, ImageView likeIconIv, RecyclerView subCommentsRv, TextView timeInfoTv, CircleImageView userAvatarIv) {
        this.root = root;
        this.avatarCl = avatarCl;
        this.commentOwnerTv = commentOwnerTv;
        this.commentValueTv = commentValueTv;
        this.dataLl = dataLl;
        this.firstTwoLetters = firstTwoLetters;
        this.giveAnswerBtn = giveAnswerBtn;
        this.interactionGroupLl = interactionGroupLl;
        this.likeCountTv = likeCountTv;
        this.likeIconIv = likeIconIv;
        this.subCommentsRv = subCommentsRv;
        this.timeInfoTv = timeInfoTv;
        this.userAvatarIv = userAvatarIv;
    }

    /**
     * Returns the same object as the public root field.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
