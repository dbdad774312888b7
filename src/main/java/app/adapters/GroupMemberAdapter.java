/*
 * Shows a group's members in a RecyclerView, one row per entry in members. Each bind takes the
 * member's id and status from the list. It uses a cached user from userCache when one exists,
 * copying the row's status into it. Otherwise it blanks the row and starts a one-shot Firebase
 * read whose result reaches UserFetchCallback later. MemberViewHolder fills name, score and
 * avatar. For teachers it also picks the visible action controls by status and wires them to
 * ActionClickListener or MenuOpenClickListener. Those listeners call back into the three functions
 * given to the constructor.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.video.UserDetailListener;
import app.repository.UserRepository;
import app.databinding.UserCardBinding;
import app.model.UserDataWithGroupStatus;
import app.util.ViewUtilsKt;

import com.bumptech.glide.Glide;
import com.yapsapp.aos.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GroupMemberAdapter extends RecyclerView.Adapter {

    /**
     * When false, bind never changes the action controls' visibility, so they keep what the
     * inflated layout gives them.
     */
    public final boolean isTeacher;
    /**
     * Each holder gets these three functions, and the row's click listeners invoke them with that
     * row's member.
     */
    public final Function1<UserDataWithGroupStatus, Unit> onVerifyClick;
    public final Function1<UserDataWithGroupStatus, Unit> onReject;
    public final Function1<UserDataWithGroupStatus, Unit> onRemove;
    /**
     * getItemCount() reports its size and onBindViewHolder reads it by position, so each row maps to one entry.
     */
    public List<UserDataWithGroupStatus> members = new ArrayList<>();

    // Users already loaded from the repository, keyed by user id
    public HashMap<String, UserDataWithGroupStatus> userCache = new HashMap<>();

    /**
     * The casts drop the wildcard so the functions can be stored as
     * Function1<UserDataWithGroupStatus, Unit>; they are only invoked with that type.
     */
    public GroupMemberAdapter(boolean isTeacher, Function1<? super UserDataWithGroupStatus, Unit> onVerifyClick, Function1<? super UserDataWithGroupStatus, Unit> onReject, Function1<? super UserDataWithGroupStatus, Unit> onRemove) {
        this.isTeacher = isTeacher;
        this.onVerifyClick = (Function1<UserDataWithGroupStatus, Unit>) onVerifyClick;
        this.onReject = (Function1<UserDataWithGroupStatus, Unit>) onReject;
        this.onRemove = (Function1<UserDataWithGroupStatus, Unit>) onRemove;
    }

    @Override
    public int getItemCount() {
        return this.members.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_member_item, parent, false);
        // missingId always holds the id being looked up, so the message thrown below names the
        // first view not found; if avatar_civ exists but first_two_letters does not, it names
        // first_two_letters.
        int missingId = R.id.avatar_civ;
        CircleImageView avatarCiv = inflate.findViewById(R.id.avatar_civ);
        if (avatarCiv != null) {
            missingId = R.id.first_two_letters;
            TextView firstTwoLetters = inflate.findViewById(R.id.first_two_letters);
            if (firstTwoLetters != null) {
                // The root must be a ConstraintLayout or this cast throws; it is passed to the
                // binding twice, as root and as a layout field.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                missingId = R.id.info_ll;
                LinearLayout infoLl = inflate.findViewById(R.id.info_ll);
                if (infoLl != null) {
                    missingId = R.id.left_txt;
                    TextView leftTxt = inflate.findViewById(R.id.left_txt);
                    if (leftTxt != null) {
                        missingId = R.id.menu_iv;
                        ImageView menuIv = inflate.findViewById(R.id.menu_iv);
                        if (menuIv != null) {
                            missingId = R.id.name_tv;
                            TextView nameTv = inflate.findViewById(R.id.name_tv);
                            if (nameTv != null) {
                                missingId = R.id.reject_btn;
                                TextView rejectBtn = inflate.findViewById(R.id.reject_btn);
                                if (rejectBtn != null) {
                                    missingId = R.id.remove_user_iv;
                                    ImageView removeUserIv = inflate.findViewById(R.id.remove_user_iv);
                                    if (removeUserIv != null) {
                                        missingId = R.id.score_tv;
                                        TextView scoreTv = inflate.findViewById(R.id.score_tv);
                                        if (scoreTv != null) {
                                            missingId = R.id.verify_btn;
                                            TextView verifyBtn = inflate.findViewById(R.id.verify_btn);
                                            if (verifyBtn != null) {
                                                // Built only once all ten child views were found.
                                                UserCardBinding userCardBinding = new UserCardBinding(constraintLayout, avatarCiv, firstTwoLetters, constraintLayout, infoLl, leftTxt, menuIv, nameTv, rejectBtn, removeUserIv, scoreTv, verifyBtn);
                                                return new MemberViewHolder(userCardBinding, this.isTeacher, this.onVerifyClick, this.onReject, this.onRemove);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one findViewById returned null.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MemberViewHolder memberViewHolder = (MemberViewHolder) viewHolder;
        UserDataWithGroupStatus userDataWithGroupStatus = this.members.get(position);
        // The holder records which member and status it is currently bound to; the status always
        // comes from the list entry, not from the cache.
        String userId = memberViewHolder.userId = userDataWithGroupStatus.id;
        memberViewHolder.status = userDataWithGroupStatus.status;
        UserDataWithGroupStatus cachedUser = this.userCache.get(userId);
        if (cachedUser != null) {
            // This writes into the cached object itself, so later binds of the same id see the
            // latest list status.
            cachedUser.status = memberViewHolder.status;
            memberViewHolder.bind(cachedUser);
            return;
        }
        // Creates the shared repository on first use; if the shared field is still null, a local
        // instance is used that is not stored.
        if (UserRepository.instance == null) {
            UserRepository.instance = new UserRepository();
        }
        UserRepository userRepository = UserRepository.instance;
        if (userRepository == null) {
            userRepository = new UserRepository();
        }
        String id = userDataWithGroupStatus.id;
        // The result arrives later through UserFetchCallback; name, score and avatar are cleared
        // until then, so a reused holder does not show the member it showed before.
        memberViewHolder.binding.nameTv.setText("");
        memberViewHolder.binding.scoreTv.setText("");
        memberViewHolder.binding.firstTwoLetters.setText("");
        Glide.with(memberViewHolder.binding.rootLayout).clear(memberViewHolder.binding.avatarImage);
        // The callback receives both this holder and the list entry being bound.
        UserFetchCallback userFetchCallback = new UserFetchCallback(memberViewHolder, userDataWithGroupStatus);
        // The query points at the child named by the member id; a single-value listener fires once
        // and ignores later changes.
        com.google.firebase.database.Query reference = userRepository.userReference.child(id);
        reference.addListenerForSingleValueEvent(new UserDetailListener(userFetchCallback));
    }

    /**
     * Row view holder that keeps the row's binding, the teacher flag and the three callbacks so
     * its click listeners can reach them.
     */
    public final class MemberViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder, used by the fetch callback
        public final GroupMemberAdapter adapter = GroupMemberAdapter.this;
        /**
         * Set by onBindViewHolder on every bind.
         */
        public String userId;
        public int status;
        public final UserCardBinding binding;
        public final boolean isTeacher;
        public final Function1<UserDataWithGroupStatus, Unit> onVerifyClick;
        public final Function1<UserDataWithGroupStatus, Unit> onReject;
        public final Function1<UserDataWithGroupStatus, Unit> onRemove;

        public MemberViewHolder(UserCardBinding itemBinding, boolean isTeacher, Function1<? super UserDataWithGroupStatus, Unit> onVerifyClick, Function1<? super UserDataWithGroupStatus, Unit> onReject, Function1<? super UserDataWithGroupStatus, Unit> onRemove) {
            super(itemBinding.rootLayout);
            this.binding = itemBinding;
            this.isTeacher = isTeacher;
            this.onVerifyClick = (Function1<UserDataWithGroupStatus, Unit>) onVerifyClick;
            this.onReject = (Function1<UserDataWithGroupStatus, Unit>) onReject;
            this.onRemove = (Function1<UserDataWithGroupStatus, Unit>) onRemove;
        }

        /**
         * Fills the row from a user record; a score of 40 shows as "40 puan".
         */
        public final void bind(UserDataWithGroupStatus userDataWithGroupStatus) {
            UserCardBinding binding = this.binding;
            TextView nameTv = binding.nameTv;
            nameTv.setText(userDataWithGroupStatus.name);
            TextView scoreTv = binding.scoreTv;
            scoreTv.setText(userDataWithGroupStatus.score + " puan");
            // Only teachers get status-dependent controls.
            if (this.isTeacher) {
                int status = userDataWithGroupStatus.status;
                // Status 0 shows only the menu, 1 only verify and reject, 2 only the left text;
                // any other value changes no visibility.
                if (status != 0) {
                    if (status != 1) {
                        if (status == 2) {
                            TextView leftTxt = binding.leftTxt;
                            leftTxt.setVisibility(View.VISIBLE);
                            TextView verifyBtn = binding.verifyBtn;
                            verifyBtn.setVisibility(View.GONE);
                            TextView rejectBtn = binding.rejectBtn;
                            rejectBtn.setVisibility(View.GONE);
                            ImageView menuIv = binding.menuIv;
                            menuIv.setVisibility(View.GONE);
                        }
                    } else {
                        TextView verifyBtn = binding.verifyBtn;
                        verifyBtn.setVisibility(View.VISIBLE);
                        // Action 0 routes the click to onVerifyClick with this user.
                        binding.verifyBtn.setOnClickListener(new ActionClickListener(0, this, userDataWithGroupStatus));
                        TextView rejectBtn = binding.rejectBtn;
                        rejectBtn.setVisibility(View.VISIBLE);
                        // Action 1 routes the click to onReject with this user.
                        binding.rejectBtn.setOnClickListener(new ActionClickListener(1, this, userDataWithGroupStatus));
                        ImageView menuIv = binding.menuIv;
                        menuIv.setVisibility(View.GONE);
                        TextView leftTxt = binding.leftTxt;
                        leftTxt.setVisibility(View.GONE);
                    }
                } else {
                    ImageView menuIv = binding.menuIv;
                    menuIv.setVisibility(View.VISIBLE);
                    // The menu listener keeps this holder and user so the popup's remove item can
                    // call onRemove.
                    binding.menuIv.setOnClickListener(new MenuOpenClickListener(this, userDataWithGroupStatus));
                    TextView verifyBtn = binding.verifyBtn;
                    verifyBtn.setVisibility(View.GONE);
                    TextView rejectBtn = binding.rejectBtn;
                    rejectBtn.setVisibility(View.GONE);
                    TextView leftTxt = binding.leftTxt;
                    leftTxt.setVisibility(View.GONE);
                }
            }
            // Intrinsics.areEqual treats null as unequal to "", so a null avatarUrl also takes the
            // load branch.
            if (!Intrinsics.areEqual(userDataWithGroupStatus.avatarUrl, "")) {
                Glide.with(binding.rootLayout).load(userDataWithGroupStatus.avatarUrl).centerCrop().into(binding.avatarImage);
                TextView firstTwoLetters = binding.firstTwoLetters;
                // Initials are cleared so they don't overlay the loaded image.
                firstTwoLetters.setText("");
            } else {
                TextView firstTwoLetters = binding.firstTwoLetters;
                firstTwoLetters.setText(ViewUtilsKt.getInitials(userDataWithGroupStatus.name));
                // Clearing cancels any pending load on this reused view, so an earlier image
                // cannot replace the plain color afterwards.
                Glide.with(binding.rootLayout).clear(binding.avatarImage);
                binding.avatarImage.setImageResource(R.color.lipstick);
            }
        }
    }
}
