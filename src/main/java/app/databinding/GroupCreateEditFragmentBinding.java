package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the group create/edit screen (group_create_edit_fragment); every field is
 * final and set once in the constructor.
 */
public final class GroupCreateEditFragmentBinding {
    public final ImageView avatarIv;

    public final ConstraintLayout avatarLl;

    public final EditText groupNameEt;

    public final ConstraintLayout root;

    public final TextView copyBtn;

    public final TextView deleteButton;

    public final TextView groupNameAbb;

    public final TextView shareBtn;

    public final TextView shareLink;

    public final LinearLayout shareLl;

    /**
     * Arguments bind by position only, so swapping two TextViews still compiles but wires the
     * wrong views: textView4 becomes shareBtn and textView5 becomes shareLink.
     */
    public GroupCreateEditFragmentBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3, View view, ConstraintLayout constraintLayout3, EditText editText, TextView textView4, TextView textView5, TextView textView6, LinearLayout linearLayout) {
        root = constraintLayout;
        avatarIv = imageView;
        avatarLl = constraintLayout2;
        copyBtn = textView;
        deleteButton = textView2;
        groupNameAbb = textView3;
        groupNameEt = editText;
        shareBtn = textView4;
        shareLink = textView5;
        shareLl = linearLayout;
    }
}
