/*
 * Holds the views of one row: a circular avatar, three completion icons, and texts for nameAbbTv,
 * the user name and the points. The constructor takes thirteen arguments, many of the same type,
 * and picks eight of them by position alone. Fields are public final and are not null-checked.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AllQuestCompleteItemLayoutBinding {
    public final ImageView completeIc1;
    public final CircleImageView userAvatarIv;
    public final ImageView completeIc3;
    public final ImageView completeIc2;
    public final TextView userPointTv;
    public final TextView userNameTv;
    public final ConstraintLayout root;
    public final TextView nameAbbTv;

    /**
     * Fields follow argument order: completeIc1, completeIc2 and completeIc3 are the first three
     * ImageViews; nameAbbTv is textView, while userNameTv and userPointTv are textView3 and
     * textView4.
     */
    public AllQuestCompleteItemLayoutBinding(ConstraintLayout root2, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, ImageView imageView4, TextView textView, TextView textView2, CircleImageView circleImageView, TextView textView3, TextView textView4) {
        this.root = root2;
        this.completeIc1 = imageView;
        this.completeIc2 = imageView2;
        this.completeIc3 = imageView3;
        this.nameAbbTv = textView;
        // The avatar is the only CircleImageView argument, so it cannot be confused with the plain
        // ImageViews.
        this.userAvatarIv = circleImageView;
        this.userNameTv = textView3;
        // imageView4, textView2 and the two LinearLayoutCompat arguments sit among the stored
        // ones. Adding or dropping an argument before textView3 would shift both the name and the
        // points to the wrong views.
        this.userPointTv = textView4;
    }
}
