/*
 * Holds the member list, noMemberTv, and the teacher's avatar and two teacher texts. The info
 * container, teacher caption and teacher container are arguments without fields, so they cannot be
 * reached through this class.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the group members screen (group_members_fragment): the teacher row on top
 * and the member list below.
 */
public final class GroupMemberBinding {
    public final ConstraintLayout root;

    public final RecyclerView membersRv;

    public final TextView noMemberTv;

    public final CircleImageView teacherAvatarCiv;

    public final TextView teacherNameAbbTv;

    public final TextView teacherNameTv;

    public GroupMemberBinding(ConstraintLayout root, LinearLayout infoLl, RecyclerView membersRv, TextView noMemberTv, CircleImageView teacherAvatarCiv, TextView teacherCaption, ConstraintLayout teacherCl, TextView teacherNameAbbTv, TextView teacherNameTv) {
        this.root = root;
        this.membersRv = membersRv;
        this.noMemberTv = noMemberTv;
        this.teacherAvatarCiv = teacherAvatarCiv;
        // teacherNameAbbTv and teacherNameTv are consecutive TextView arguments, so the call
        // site's order alone decides which text each field shows.
        this.teacherNameAbbTv = teacherNameAbbTv;
        this.teacherNameTv = teacherNameTv;
    }
}
