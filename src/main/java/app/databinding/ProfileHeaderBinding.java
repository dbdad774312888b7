package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileHeaderBinding {
    public final ImageView avatarBackground;
    public final CircleImageView avatarImage;
    public final ImageView badgeIcon;
    public final ImageView editIcon;
    public final TextView statusText;
    public final TextView subtitleText;
    public final ConstraintLayout root;
    public final TextView titleText;

    /**
     * Fields follow argument order: avatarBackground, editIcon and badgeIcon are the first three
     * ImageViews; titleText is textView, while subtitleText and statusText are textView3 and
     * textView4.
     */
    public ProfileHeaderBinding(ConstraintLayout root2, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, ImageView imageView4, TextView textView, TextView textView2, CircleImageView circleImageView, TextView textView3, TextView textView4) {
        this.root = root2;
        this.avatarBackground = imageView;
        this.editIcon = imageView2;
        this.badgeIcon = imageView3;
        this.titleText = textView;
        this.avatarImage = circleImageView;
        this.subtitleText = textView3;
        this.statusText = textView4;
    }
}
