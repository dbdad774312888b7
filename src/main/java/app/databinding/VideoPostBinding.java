package app.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetec.tiktak.customViews.PostPlayer;

public final class VideoPostBinding {
    public final ImageView actionIcon;
    public final ImageView avatarImage;
    public final TextView captionText;
    public final ConstraintLayout mediaLayout;
    public final ImageView moreIcon;
    public final PostPlayer player;
    public final ConstraintLayout root;
    public final TextView titleText;

    /**
     * Fields follow argument positions: titleText is textView, captionText textView3; avatarImage,
     * moreIcon and actionIcon are the first three ImageViews; mediaLayout is the first inner
     * ConstraintLayout; player comes twelfth.
     */
    public VideoPostBinding(ConstraintLayout root2, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, ImageView imageView3, ProgressBar progressBar, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView4, TextView textView3, PostPlayer postPlayer, ConstraintLayout constraintLayout3) {
        this.root = root2;
        this.titleText = textView;
        this.avatarImage = imageView;
        this.moreIcon = imageView2;
        this.actionIcon = imageView3;
        this.mediaLayout = constraintLayout;
        this.captionText = textView3;
        this.player = postPlayer;
    }
}
