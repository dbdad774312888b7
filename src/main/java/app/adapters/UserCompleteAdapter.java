/*
 * Lists users with whether each completed a quest: name, score, avatar or initials, and a status
 * icon. onCreateViewHolder inflates the row and assembles the binding, failing with the id of the
 * first view it cannot find. onBindViewHolder takes the user's details from the item, then from
 * userCache, then from UserRepository.getUserDetail. Whichever path is taken, it then sets the
 * click listener and the status views. allowClose decides how an unfinished user looks: a red
 * close icon when true, a not-completed text when false.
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

import app.databinding.UserCompleteLayoutBinding;
import app.model.UserData;
import app.model.UserDataWithQuestComplete;
import app.repository.UserRepository;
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
import kotlin.text.StringsKt;

public final class UserCompleteAdapter extends RecyclerView.Adapter<UserCompleteAdapter.UserCompleteViewHolder> {
    /**
     * Stored from the constructor's didSelectUser; the cast only narrows the declared wildcard
     * type, and the object itself is the same.
     */
    public final Function1<UserDataWithQuestComplete, Unit> onUserSelected;
    public List<UserDataWithQuestComplete> users;
    /**
     * False by default, so unfinished users get the not-completed text unless a caller sets this.
     */
    public boolean allowClose;
    /**
     * Looked up by the holder's userId when an item has no userData; on a hit, the details are
     * copied onto the item.
     */
    public HashMap<String, UserData> userCache = new HashMap<>();

    @Override
    public UserCompleteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_complete_layout, parent, false);
        // Look up every required view; the id of the first missing one is reported
        int missingId = R.id.complete_ic;
        ImageView completeIc = view.findViewById(R.id.complete_ic);
        if (completeIc != null) {
            missingId = R.id.data_ll;
            LinearLayout dataLl = view.findViewById(R.id.data_ll);
            if (dataLl != null) {
                missingId = R.id.first_two_letters;
                TextView firstTwoLetters = view.findViewById(R.id.first_two_letters);
                if (firstTwoLetters != null) {
                    missingId = R.id.ic_arrow;
                    ImageView icArrow = view.findViewById(R.id.ic_arrow);
                    if (icArrow != null) {
                        missingId = R.id.tv_not_completed_yet;
                        TextView tvNotCompletedYet = view.findViewById(R.id.tv_not_completed_yet);
                        if (tvNotCompletedYet != null) {
                            missingId = R.id.user_avatar_iv;
                            CircleImageView userAvatarIv = view.findViewById(R.id.user_avatar_iv);
                            if (userAvatarIv != null) {
                                missingId = R.id.user_name_tv;
                                TextView userNameTv = view.findViewById(R.id.user_name_tv);
                                if (userNameTv != null) {
                                    missingId = R.id.user_score_tv;
                                    TextView userScoreTv = view.findViewById(R.id.user_score_tv);
                                    if (userScoreTv != null) {
                                        // The root is cast to ConstraintLayout and kept as
                                        // rootLayout, which the holder wraps and which takes row
                                        // clicks.
                                        UserCompleteLayoutBinding binding = new UserCompleteLayoutBinding(
                                                (ConstraintLayout) view, completeIc, dataLl, firstTwoLetters, icArrow,
                                                tvNotCompletedYet, userAvatarIv, userNameTv, userScoreTv);
                                        return new UserCompleteViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only after a null lookup; the message names the view whose id missingId held at
        // that point.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(UserCompleteViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        UserDataWithQuestComplete user = users.get(position);
        Intrinsics.checkNotNullParameter(user, "user");

        // Stored first, because the cache lookup and the fetch below both read the holder's
        // userId.
        viewHolder.userId = user.userId;
        UserData userData = user.userData;
        UserCompleteViewHolder holder;
        if (userData != null) {
            holder = viewHolder;
            holder.bindUser(userData);
        } else {
            UserData cachedUser = userCache.get(viewHolder.userId);
            if (cachedUser != null) {
                // Copied onto the item, so the next bind of it takes the first branch.
                user.userData = cachedUser;
                viewHolder.bindUser(cachedUser);
            } else {
                // Neither the item nor the cache has the details, so fetch them
                if (UserRepository.instance == null) {
                    // A shared static repository, created on first need and reused afterwards.
                    UserRepository.instance = new UserRepository();
                }
                UserRepository repository = UserRepository.instance;
                if (repository == null) repository = new UserRepository();
                holder = viewHolder;
                // Cleared until the fetch answers, so a recycled holder shows nothing of the user
                // it showed before.
                holder.binding.userNameTv.setText("");
                holder.binding.userScoreTv.setText("");
                holder.binding.firstTwoLetters.setText("");
                Glide.with(holder.binding.rootLayout).clear(holder.binding.userAvatarIv);
                // getUserDetail answers later through a UserCompleteFetchCallback holding this
                // holder. This method does not wait for it, so the status views below are set at
                // once while the name and avatar are still blank.
                repository.getUserDetail(viewHolder.userId, new UserCompleteFetchCallback(holder));
            }
        }

        holder = viewHolder;
        // Replaced on every bind so a recycled holder reports the user it now shows.
        holder.binding.rootLayout.setOnClickListener(new UserCompleteClickListener(holder, user));

        UserCompleteLayoutBinding binding = holder.binding;
        ImageView completeIc = holder.binding.completeIc;
        Intrinsics.checkNotNullExpressionValue(completeIc, "completeIc");
        // Reset to the finished-state visibility first: the not-completed branch hides completeIc
        // and shows the text, and a recycled holder would otherwise keep that state.
        completeIc.setVisibility(View.VISIBLE);
        TextView tvNotCompletedYet = binding.tvNotCompletedYet;
        Intrinsics.checkNotNullExpressionValue(tvNotCompletedYet, "tvNotCompletedYet");
        tvNotCompletedYet.setVisibility(View.GONE);
        // For example, isCompleted false with allowClose true gives the red close icon and an
        // invisible arrow. With allowClose false, the icon is gone and the not-completed text is
        // shown.
        if (user.isCompleted) {
            ImageView icArrow = binding.icArrow;
            Intrinsics.checkNotNullExpressionValue(icArrow, "icArrow");
            icArrow.setVisibility(View.VISIBLE);
            ImageView completeIcon = binding.completeIc;
            completeIcon.setImageResource(R.drawable.ic_check_v1_green);
        } else {
            ImageView icArrow = holder.binding.icArrow;
            Intrinsics.checkNotNullExpressionValue(icArrow, "icArrow");
            // INVISIBLE, unlike GONE, keeps the arrow's space in the layout.
            icArrow.setVisibility(View.INVISIBLE);
            if (!allowClose) {
                ImageView completeIcon = binding.completeIc;
                Intrinsics.checkNotNullExpressionValue(completeIcon, "completeIc");
                completeIcon.setVisibility(View.GONE);
                TextView tvNotCompletedYet3 = binding.tvNotCompletedYet;
                Intrinsics.checkNotNullExpressionValue(tvNotCompletedYet3, "tvNotCompletedYet");
                tvNotCompletedYet3.setVisibility(View.VISIBLE);
            } else {
                ImageView completeIcon = binding.completeIc;
                completeIcon.setImageResource(R.drawable.ic_close_red);
            }
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public UserCompleteAdapter(Function1<? super UserDataWithQuestComplete, Unit> didSelectUser) {
        Intrinsics.checkNotNullParameter(didSelectUser, "didSelectUser");
        onUserSelected = (Function1) didSelectUser;
        users = new ArrayList<>();
    }

    public final class UserCompleteViewHolder extends RecyclerView.ViewHolder {
        /**
         * Empty until the first bind; after that it holds the id of the user this holder shows.
         */
        public String userId;
        public final UserCompleteLayoutBinding binding;
        public final UserCompleteAdapter adapter = UserCompleteAdapter.this;

        public UserCompleteViewHolder(UserCompleteLayoutBinding itemBinding) {
            super(itemBinding.rootLayout);
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");

            userId = "";
            binding = itemBinding;
        }

        /**
         * The score is shown with " puan" appended, so 42 becomes "42 puan". isBlank treats an
         * empty or whitespace-only avatarUrl as no avatar and shows initials on a lipstick
         * background. Glide is cleared before that colour is set, so a pending load cannot cover
         * the initials.
         */
        public final void bindUser(UserData userData) {
            TextView userNameTv = binding.userNameTv;
            Intrinsics.checkNotNullExpressionValue(userNameTv, "userNameTv");
            userNameTv.setText(userData.name);
            TextView userScoreTv = binding.userScoreTv;
            Intrinsics.checkNotNullExpressionValue(userScoreTv, "userScoreTv");
            userScoreTv.setText(userData.score + " puan");
            if (!StringsKt.isBlank(userData.avatarUrl)) {
                TextView firstTwoLetters = binding.firstTwoLetters;
                Intrinsics.checkNotNullExpressionValue(firstTwoLetters, "firstTwoLetters");
                firstTwoLetters.setText("");
                Glide.with(binding.rootLayout).load(userData.avatarUrl).centerCrop().into(binding.userAvatarIv);
            } else {
                TextView firstTwoLetters = binding.firstTwoLetters;
                Intrinsics.checkNotNullExpressionValue(firstTwoLetters, "firstTwoLetters");
                firstTwoLetters.setText(ViewUtilsKt.getInitials(userData.name));
                Glide.with(binding.rootLayout).clear(binding.userAvatarIv);
                binding.userAvatarIv.setImageResource(R.color.lipstick);
            }
        }
    }

}
