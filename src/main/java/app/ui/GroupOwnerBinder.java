/*
 * Binds the group owner's data into the teacher row of GroupMembersFragment: an avatar image or
 * initials, plus the name. It is a Function1 taking a nullable UserDataWithGroupStatus. Every call
 * rewrites the same three views, so the last item bound wins. Each view access rereads
 * fragment.binding and checks it, so a call made after the view is destroyed throws.
 */
package app.ui;

import android.widget.TextView;

import com.drabetec.tiktak.view.GroupMembersFragment;
import com.yapsapp.aos.R;

import java.util.Objects;

import app.databinding.GroupMemberBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.model.UserDataWithGroupStatus;
import app.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the teacher row for a UserDataWithGroupStatus; a null item leaves the views untouched. The views come from
 * the enclosing fragment's binding, which must be non-null.
 */
public final class GroupOwnerBinder extends Lambda<Unit> implements Function1<UserDataWithGroupStatus, Unit> {
    public final GroupMembersFragment fragment;

    @Override
    public Unit invoke(UserDataWithGroupStatus item) {
        if (item != null) {
            GroupMembersFragment fragment = this.fragment;
            Objects.requireNonNull(fragment);
            // Only the exact empty string selects the initials fallback. Any other avatarUrl,
            // including null, takes the image branch.
            if (!Intrinsics.areEqual(item.avatarUrl, "")) {
                // Glide.with(fragment) ties the request to the fragment's lifecycle. centerCrop
                // scales the image to fill the avatar view and crops the overflow.
                RequestBuilder request = Glide.with(fragment).load(item.avatarUrl).centerCrop();
                GroupMemberBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                request.into(binding.teacherAvatarCiv);
                GroupMemberBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                TextView initialsText = binding2.teacherNameAbbTv;
                Intrinsics.checkNotNullExpressionValue(initialsText, "binding.teacherNameAbbTv");
                // Cleared so that initials from an earlier fallback bind don't linger.
                initialsText.setText("");
            } else {
                GroupMemberBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                TextView initialsText = binding3.teacherNameAbbTv;
                Intrinsics.checkNotNullExpressionValue(initialsText, "binding.teacherNameAbbTv");
                // The initials come from item.name through getInitials and replace whatever the
                // text view showed before.
                initialsText.setText(ViewUtilsKt.getInitials(item.name));
                GroupMemberBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                // The avatar shows the lipstick color resource in place of a photo.
                binding4.teacherAvatarCiv.setImageResource(R.color.lipstick);
            }
            GroupMemberBinding binding5 = fragment.binding;
            Intrinsics.checkNotNull(binding5);
            TextView nameText = binding5.teacherNameTv;
            Intrinsics.checkNotNullExpressionValue(nameText, "binding.teacherNameTv");
            // The name is set in both branches.
            nameText.setText(item.name);
        }
        return Unit.INSTANCE;
    }

    public GroupOwnerBinder(GroupMembersFragment fragment) {
        // Arity 1 for Lambda, matching Function1.
        super(1);
        this.fragment = fragment;
    }
}
