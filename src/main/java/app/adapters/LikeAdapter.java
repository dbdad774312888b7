/*
 * Shows a list of likes in a RecyclerView, each row giving the liking user, one group name shared
 * by every row and the like's date. onCreateViewHolder inflates the row layout and builds its
 * binding by looking up each view by id, and onBindViewHolder hands each LikeData with the
 * adapter's group name to bind. bind fills the group and time at once, then takes the user from
 * userCache or asks the shared UserRepository, passing the holder to a MemberFetchCallback.
 * LikeViewHolder.bindUser then shows either the avatar loaded by Glide or the name's initials over
 * a color fill.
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

import app.databinding.LikeItemLayoutBinding;
import app.model.LikeData;
import app.model.UserData;
import app.repository.UserRepository;
import app.util.ViewUtilsKt;

import com.bumptech.glide.Glide;
import com.yapsapp.aos.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

public final class LikeAdapter extends RecyclerView.Adapter {
    public String groupName;
    public List<LikeData> likeList;
    /**
     * Users keyed by user id; bind only reads it, and a hit skips the repository request.
     */
    public HashMap<String, UserData> userCache = new HashMap<>();

    public LikeAdapter(String groupName, List<LikeData> likeList) {
        this.groupName = groupName;
        this.likeList = likeList;
    }

    public final class LikeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reference to the enclosing adapter that created this holder.
         */
        public final LikeAdapter adapter = LikeAdapter.this;
        public final LikeItemLayoutBinding binding;
        public final CircleImageView avatarIv;
        public final TextView firstTwoLettersTv;
        public final TextView ownerTv;
        /**
         * Empty until bind stores the id of the like's user, which is then the key for the cache
         * and the fetch.
         */
        public String userId = "";

        public LikeViewHolder(LikeItemLayoutBinding itemBinding) {
            super(itemBinding.rootLayout);
            this.binding = itemBinding;
            this.ownerTv = itemBinding.likeOwnerTv;
            this.avatarIv = itemBinding.userAvatarIv;
            this.firstTwoLettersTv = itemBinding.firstTwoLetters;
        }

        public final void bindUser(UserData userData) {
            this.ownerTv.setText(userData.getName());
            // A blank avatar URL, such as an empty or whitespace-only string, falls through to the
            // initials branch.
            if (!StringsKt.isBlank(userData.getAvatarUrl())) {
                String avatarUrl = userData.getAvatarUrl();
                CircleImageView circleImageView = this.avatarIv;
                Glide.with(this.binding.rootLayout).load(avatarUrl).centerCrop().into(circleImageView);
                // Clears initials a recycled holder may still show, so they don't sit over the
                // loaded avatar.
                this.firstTwoLettersTv.setText("");
                return;
            }
            // No avatar: show the name's initials on a colored background
            String initials = ViewUtilsKt.getInitials(userData.getName());
            this.firstTwoLettersTv.setText(initials);
            // Clearing cancels any Glide load still pending for this view, so it can't later
            // replace the color fill with another user's avatar.
            Glide.with(this.binding.rootLayout).clear(this.avatarIv);
            // The color resource fills the circle as the background behind the initials.
            this.avatarIv.setImageResource(R.color.lipstick);
        }
    }

    @Override
    public int getItemCount() {
        return this.likeList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.like_item_layout, parent, false);
        // Look up each required view, remembering the id of the first one that is missing
        int missingId = R.id.data_ll;
        LinearLayout dataLl = view.findViewById(R.id.data_ll);
        if (dataLl != null) {
            missingId = R.id.first_two_letters;
            TextView firstTwoLetters = view.findViewById(R.id.first_two_letters);
            if (firstTwoLetters != null) {
                missingId = R.id.like_icon_iv;
                ImageView likeIconIv = view.findViewById(R.id.like_icon_iv);
                if (likeIconIv != null) {
                    missingId = R.id.like_owner_group_value_tv;
                    TextView likeOwnerGroupValueTv = view.findViewById(R.id.like_owner_group_value_tv);
                    if (likeOwnerGroupValueTv != null) {
                        missingId = R.id.like_owner_tv;
                        TextView likeOwnerTv = view.findViewById(R.id.like_owner_tv);
                        if (likeOwnerTv != null) {
                            missingId = R.id.like_time_tv;
                            TextView likeTimeTv = view.findViewById(R.id.like_time_tv);
                            if (likeTimeTv != null) {
                                missingId = R.id.user_avatar_iv;
                                CircleImageView userAvatarIv = view.findViewById(R.id.user_avatar_iv);
                                if (userAvatarIv != null) {
                                    // The root is cast to ConstraintLayout, so the layout's root
                                    // must be that type.
                                    LikeItemLayoutBinding itemBinding = new LikeItemLayoutBinding((ConstraintLayout) view, dataLl, firstTwoLetters, likeIconIv,
                                            likeOwnerGroupValueTv, likeOwnerTv, likeTimeTv, userAvatarIv);
                                    return new LikeViewHolder(itemBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the exception carries the resource name of
        // that id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bind((LikeViewHolder) viewHolder, this.likeList.get(position), this.groupName);
    }

    private final void bind(LikeViewHolder likeViewHolder, LikeData likeData, String groupName) {
        // Stored before the cache lookup because the lookup and the fetch both read it from the
        // holder.
        likeViewHolder.userId = likeData.getUserId();
        TextView likeOwnerGroupValueTv = likeViewHolder.binding.likeOwnerGroupValueTv;
        likeOwnerGroupValueTv.setText(groupName);
        TextView likeTimeTv = likeViewHolder.binding.likeTimeTv;
        likeTimeTv.setText(likeData.getDate());
        // A cache hit binds the user at once. On a miss, the user fields are cleared and filled
        // by the fetch callback.
        UserData userData = this.userCache.get(likeViewHolder.userId);
        if (userData != null) {
            likeViewHolder.bindUser(userData);
        } else {
            // Creates the shared repository on first use and reuses it for later binds.
            if (UserRepository.instance == null) {
                UserRepository.instance = new UserRepository();
            }
            UserRepository repository = UserRepository.instance;
            // Blanks the name, initials and avatar first, so a recycled row shows nothing of its
            // previous user while the fetch runs.
            likeViewHolder.ownerTv.setText("");
            likeViewHolder.firstTwoLettersTv.setText("");
            Glide.with(likeViewHolder.binding.rootLayout).clear(likeViewHolder.avatarIv);
            (repository == null ? new UserRepository() : repository).getUserDetail(likeViewHolder.userId, new MemberFetchCallback(likeViewHolder));
        }
    }
}
