/*
 * Holds every view of one likers row, each argument stored under its own name and never
 * reassigned. The views are the root, the data container, the avatar, the firstTwoLetters text,
 * the like icon, and three texts for the liker's name, group value and time.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of like_item_layout, one row of the likers sheet.
 */
public final class LikeItemLayoutBinding {
    public final ConstraintLayout rootLayout;
    public final LinearLayout dataLl;
    public final TextView firstTwoLetters;
    public final ImageView likeIconIv;
    public final TextView likeOwnerGroupValueTv;
    public final TextView likeOwnerTv;
    public final TextView likeTimeTv;
    public final CircleImageView userAvatarIv;

    /**
     * likeOwnerGroupValueTv, likeOwnerTv and likeTimeTv are consecutive TextView arguments taken
     * in that order. A call site that passes the name before the group value swaps those two
     * fields without any error.
     */
    public LikeItemLayoutBinding(ConstraintLayout rootLayout, LinearLayout dataLl, TextView firstTwoLetters, ImageView likeIconIv, TextView likeOwnerGroupValueTv, TextView likeOwnerTv, TextView likeTimeTv, CircleImageView userAvatarIv) {
        this.rootLayout = rootLayout;
        this.dataLl = dataLl;
        this.firstTwoLetters = firstTwoLetters;
        this.likeIconIv = likeIconIv;
        this.likeOwnerGroupValueTv = likeOwnerGroupValueTv;
        this.likeOwnerTv = likeOwnerTv;
        this.likeTimeTv = likeTimeTv;
        this.userAvatarIv = userAvatarIv;
    }
}
