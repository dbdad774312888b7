/*
 * Holds the views of a group create/edit screen: the avatar image and its container, the group
 * name input, the copy, delete and share buttons, groupNameAbb, the share link text and its
 * LinearLayout. The name separator, the name container and the share-link info text are arguments
 * without fields. No argument is null-checked.
 */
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
     * wrong views.
     */
    public GroupCreateEditFragmentBinding(ConstraintLayout root, ImageView avatarIv, ConstraintLayout avatarLl, TextView copyBtn, TextView deleteButton, TextView groupNameAbb, View groupNameBottomSeparator, ConstraintLayout groupNameCl, EditText groupNameEt, TextView shareBtn, TextView shareLink, TextView shareLinkInfo, LinearLayout shareLl) {
        this.root = root;
        this.avatarIv = avatarIv;
        this.avatarLl = avatarLl;
        this.copyBtn = copyBtn;
        this.deleteButton = deleteButton;
        this.groupNameAbb = groupNameAbb;
        this.groupNameEt = groupNameEt;
        this.shareBtn = shareBtn;
        // shareLink and shareLinkInfo are neighbouring TextView arguments and only the first is
        // stored, so swapping them at a call site binds the info text to shareLink.
        this.shareLink = shareLink;
        this.shareLl = shareLl;
    }
}
