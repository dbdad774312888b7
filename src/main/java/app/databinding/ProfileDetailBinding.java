/*
 * Holds the views of a profile detail screen: name and bio texts, avatar and edit images, and a
 * RecyclerView of posts. Views are stored from constructor arguments purely by position.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ProfileDetailBinding {
    public final TextView lastNameText;

    public final ImageView avatarImage;

    public final ConstraintLayout rootLayout;

    public final TextView firstNameText;

    public final TextView bioText;

    public final ImageView editImage;

    public final RecyclerView postsList;

    /**
     * Arguments of the same type are told apart only by slot: the first TextView is the first name
     * and the second is the last name.
     */
    public ProfileDetailBinding(ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, TextView textView2, ImageView imageView, TextView textView3, RecyclerView recyclerView, ImageView imageView2) {
        rootLayout = constraintLayout;
        firstNameText = textView;
        lastNameText = textView2;
        editImage = imageView;
        bioText = textView3;
        postsList = recyclerView;
        avatarImage = imageView2;
    }
}
