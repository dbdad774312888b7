/*
 * Holds the views of one post item: avatar, username, caption, a media area with a thumbnail and a
 * PostPlayer, and a footer with like and comment icons. The constructor is positional, so each
 * argument lands in a field by its slot, and callers must pass the views in exactly the declared
 * order.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetec.tiktak.customViews.PostPlayer;

public final class PostItemBinding {
    public final PostPlayer player;

    public final TextView captionText;

    public final ImageView avatarImage;

    public final ImageView moreImage;

    public final TextView usernameText;

    public final ImageView thumbImage;

    public final ConstraintLayout footerLayout;

    public final ImageView likeImage;

    public final ImageView commentImage;

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout mediaLayout;

    /**
     * For example, the fourth argument becomes moreImage and the ninth becomes player; swapping
     * two ImageView arguments still compiles but binds the wrong views.
     */
    public PostItemBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, ConstraintLayout constraintLayout2, TextView textView3, ImageView imageView3, PostPlayer postPlayer, ConstraintLayout constraintLayout3, ImageView imageView4, ImageView imageView5, TextView textView4) {
        rootLayout = constraintLayout;
        captionText = textView;
        avatarImage = imageView;
        moreImage = imageView2;
        usernameText = textView2;
        mediaLayout = constraintLayout2;
        thumbImage = imageView3;
        player = postPlayer;
        footerLayout = constraintLayout3;
        likeImage = imageView4;
        commentImage = imageView5;
    }
}
