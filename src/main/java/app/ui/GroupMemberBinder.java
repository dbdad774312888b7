package app.ui;

import android.widget.TextView;

import com.drabetec.tiktak.view.GroupMembersFragment;
import com.drabetec.tiktak.view.GroupMembersFragment$TeacherLoader;
import com.yapsapp.aos.R;

import java.util.Objects;

import app.databinding.GroupMemberBinding;
import app.model.UserData;
import app.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the member row for a UserData; a null item leaves the views untouched. The views come from
 * the enclosing fragment's binding, which must be non-null.
 */
public final class GroupMemberBinder extends Lambda implements Function1<UserData, Unit> {
    public final GroupMembersFragment$TeacherLoader holder;

    @Override
    public Unit invoke(UserData item) {
        if (item != null) {
            GroupMembersFragment fragment = this.holder.this$0;
            Objects.requireNonNull(fragment);
            // Only the exact empty string selects the initials fallback. Any other avatarUrl,
            // including null, takes the image branch.
            if (!Intrinsics.areEqual(item.avatarUrl, "")) {
                g.c.a.g_2 request = (g.c.a.g_2) g.c.a.b.c(fragment.getContext()).g(fragment).m(item.avatarUrl).b();
                GroupMemberBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                request.y(binding.avatarImage);
                GroupMemberBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                TextView textView = binding2.teacherNameAbbTv;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.teacherNameAbbTv");
                // Cleared so that initials from an earlier fallback bind don't linger.
                textView.setText("");
            } else {
                GroupMemberBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                TextView textView2 = binding3.teacherNameAbbTv;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.teacherNameAbbTv");
                textView2.setText(ViewUtilsKt.getInitials(item.name));
                GroupMemberBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                binding4.avatarImage.setImageResource(R.color.lipstick);
            }
            GroupMemberBinding binding5 = fragment.binding;
            Intrinsics.checkNotNull(binding5);
            TextView textView3 = binding5.teacherNameTv;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.teacherNameTv");
            // The name is set in both branches.
            textView3.setText(item.name);
        }
        return Unit.INSTANCE;
    }

    public GroupMemberBinder(GroupMembersFragment$TeacherLoader holder) {
        super(1);
        this.holder = holder;
    }
}
