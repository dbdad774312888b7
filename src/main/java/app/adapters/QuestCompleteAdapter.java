/*
 * Shows one RecyclerView row per user, with three quest-completion icons and a points total.
 * onCreateViewHolder inflates the row and builds a binding from its views, failing with the name
 * of the first view it cannot find. onBindViewHolder sets the icons and points from the item, then
 * fills the name and avatar. It takes those details from the item's own userData, else from
 * userDetailsCache, else from a one-shot Firebase read of the user's node. layoutMode is handed to
 * each holder when it is made and hides the quest icons that mode does not use.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AllQuestCompleteItemLayoutBinding;
import app.model.SimpleUserData;
import app.model.UserAllQuestCompletionData;
import app.camera.video.SimpleUserDetailListener;
import app.repository.UserRepository;
import app.util.ViewUtilsKt;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DatabaseReference;
import com.yapsapp.aos.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QuestCompleteAdapter extends RecyclerView.Adapter<QuestCompleteAdapter.QuestCompleteViewHolder> {
    /**
     * Handed to each holder at creation, so assigning a new function later reaches only holders
     * created after that.
     */
    public Function1<? super UserAllQuestCompletionData, Unit> userClickListener;
    /**
     * User details keyed by userId, consulted only when an item carries no userData and before any
     * database read.
     */
    public Map<String, SimpleUserData> userDetailsCache;
    /**
     * Rows in display order; onBindViewHolder indexes this list by position, and getItemCount
     * reports its size.
     */
    public List<UserAllQuestCompletionData> users;
    /**
     * Fixed at construction; 1 or 2 hides quest icons in every holder, any other value leaves all
     * three shown.
     */
    public final int layoutMode;

    @Override
    public QuestCompleteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflated with attachToRoot false, since RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_quest_complete_item_layout, parent, false);
        // Look up every required view; the id of the first missing one is reported
        int missingId = R.id.avatar_container_cl;
        ConstraintLayout avatarContainerCl = view.findViewById(R.id.avatar_container_cl);
        if (avatarContainerCl != null) {
            missingId = R.id.complete_ic_1;
            ImageView completeIc1 = view.findViewById(R.id.complete_ic_1);
            if (completeIc1 != null) {
                missingId = R.id.complete_ic_2;
                ImageView completeIc2 = view.findViewById(R.id.complete_ic_2);
                if (completeIc2 != null) {
                    missingId = R.id.complete_ic_3;
                    ImageView completeIc3 = view.findViewById(R.id.complete_ic_3);
                    if (completeIc3 != null) {
                        missingId = R.id.complete_status_ll;
                        LinearLayoutCompat completeStatusLl = view.findViewById(R.id.complete_status_ll);
                        if (completeStatusLl != null) {
                            missingId = R.id.data_ll;
                            LinearLayoutCompat dataLl = view.findViewById(R.id.data_ll);
                            if (dataLl != null) {
                                missingId = R.id.ic_arrow;
                                ImageView icArrow = view.findViewById(R.id.ic_arrow);
                                if (icArrow != null) {
                                    missingId = R.id.name_abb_tv;
                                    TextView nameAbbTv = view.findViewById(R.id.name_abb_tv);
                                    if (nameAbbTv != null) {
                                        missingId = R.id.tv_not_completed_yet;
                                        TextView tvNotCompletedYet = view.findViewById(R.id.tv_not_completed_yet);
                                        if (tvNotCompletedYet != null) {
                                            missingId = R.id.user_avatar_iv;
                                            CircleImageView userAvatarIv = view.findViewById(R.id.user_avatar_iv);
                                            if (userAvatarIv != null) {
                                                missingId = R.id.user_name_tv;
                                                TextView userNameTv = view.findViewById(R.id.user_name_tv);
                                                if (userNameTv != null) {
                                                    missingId = R.id.user_point_tv;
                                                    TextView userPointTv = view.findViewById(R.id.user_point_tv);
                                                    if (userPointTv != null) {
                                                        // All views were found; the root is cast to
                                                        // ConstraintLayout, so the layout's root element
                                                        // must be of that type.
                                                        AllQuestCompleteItemLayoutBinding binding = new AllQuestCompleteItemLayoutBinding(
                                                                (ConstraintLayout) view, avatarContainerCl, completeIc1,
                                                                completeIc2, completeIc3, completeStatusLl, dataLl, icArrow,
                                                                nameAbbTv, tvNotCompletedYet, userAvatarIv, userNameTv,
                                                                userPointTv);
                                                        // The holder keeps this layoutMode and click
                                                        // function for its whole lifetime.
                                                        return new QuestCompleteViewHolder(binding, this.layoutMode, this.userClickListener);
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
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id, so a
        // layout lacking only user_point_tv fails here naming user_point_tv.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(QuestCompleteViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        UserAllQuestCompletionData data = users.get(position);
        Intrinsics.checkNotNullParameter(data, "data");
        // Replaced on every bind so that a recycled holder acts on the item it now shows, not on
        // the one it showed before.
        viewHolder.binding.root.setOnClickListener(new QuestCompleteClickListener(viewHolder, data));
        AllQuestCompleteItemLayoutBinding binding = viewHolder.binding;

        ImageView questIcon = binding.completeIc1;
        // Each flag picks the green check or the not-complete drawable; all three icons are set
        // even when layoutMode has hidden some of them.
        questIcon.setImageResource(data.firstQuest ? R.drawable.ic_check_v1_green : R.drawable.ic_not_complete_quest);
        questIcon = binding.completeIc2;
        questIcon.setImageResource(data.secondQuest ? R.drawable.ic_check_v1_green : R.drawable.ic_not_complete_quest);
        questIcon = binding.completeIc3;
        questIcon.setImageResource(data.thirdQuest ? R.drawable.ic_check_v1_green : R.drawable.ic_not_complete_quest);
        TextView userPointTv = binding.userPointTv;
        Intrinsics.checkNotNullExpressionValue(userPointTv, "userPointTv");
        // Points are shown as plain digits, so 150 becomes "150".
        userPointTv.setText(String.valueOf(data.points));
        SimpleUserData userData = data.userData;
        if (userData != null) {
            Intrinsics.checkNotNull(userData);
        } else {
            // A cache hit is also stored on the item below, so the next bind of the same item
            // takes the first branch and skips the cache.
            userData = userDetailsCache.get(data.userId);
            if (userData == null) {
                // Neither the item nor the cache has the details, so fetch them
                if (UserRepository.instance == null) {
                    // UserRepository.instance is a shared static, created here on first need and
                    // reused by later binds.
                    UserRepository.instance = new UserRepository();
                }
                UserRepository repository = UserRepository.instance;
                if (repository == null) {
                    repository = new UserRepository();
                }

                String userId = data.userId;
                // MemberCallback is built from this holder and this item, and it is wrapped below
                // in a SimpleUserDetailListener for the read.
                MemberCallback listener = new MemberCallback(viewHolder, data);
                Intrinsics.checkNotNullParameter(userId, "userId");
                Intrinsics.checkNotNullParameter(listener, "listener");
                DatabaseReference userRef = repository.userReference.child(userId);
                Intrinsics.checkNotNullExpressionValue(userRef, "userReference.child(userId)");
                SimpleUserDetailListener detailListener = new SimpleUserDetailListener(listener);
                // Cleared until the read answers, so a recycled holder does not show the user it
                // showed before.
                binding.userNameTv.setText("");
                binding.nameAbbTv.setText("");
                // Cancels any avatar load still pending for this view and empties it.
                Glide.with(binding.root).clear(binding.userAvatarIv);
                // A single-value listener fires once and then detaches, so scrolling past many
                // rows leaves no live listeners on the user nodes.
                userRef.addListenerForSingleValueEvent(detailListener);
                // Returns without bindDetails; MemberCallback fills the row.
                return;
            }

            data.userData = userData;
        }

        // Reached with details from the item or from the cache; the database path has already
        // returned.
        viewHolder.bindDetails(userData);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public QuestCompleteAdapter(int layoutMode, Function1<? super UserAllQuestCompletionData, Unit> userClickListener) {
        Intrinsics.checkNotNullParameter(userClickListener, "userClickListener");
        this.layoutMode = layoutMode;
        this.userClickListener = userClickListener;
        this.users = new ArrayList<>();
        this.userDetailsCache = new LinkedHashMap<>();
    }

    public final class QuestCompleteViewHolder extends RecyclerView.ViewHolder {
        public Function1<? super UserAllQuestCompletionData, Unit> clickListener;
        public final AllQuestCompleteItemLayoutBinding binding;
        public final int layoutMode;
        public final QuestCompleteAdapter adapter = QuestCompleteAdapter.this;

        /**
         * A non-empty avatarUrl is loaded by Glide with centre crop, and the initials text is
         * emptied. Exactly "" shows initials on a lipstick-coloured circle instead. Only the empty
         * string counts as no avatar, so a URL of spaces still goes to Glide.
         */
        public final void bindDetails(SimpleUserData userData) {
            AllQuestCompleteItemLayoutBinding binding = this.binding;

            TextView userNameTv = binding.userNameTv;
            Intrinsics.checkNotNullExpressionValue(userNameTv, "userNameTv");
            userNameTv.setText(userData.name);
            if (!Intrinsics.areEqual(userData.avatarUrl, "")) {
                Glide.with(this.binding.root).load(userData.avatarUrl).centerCrop().into(binding.userAvatarIv);
                TextView nameAbbTv = binding.nameAbbTv;
                Intrinsics.checkNotNullExpressionValue(nameAbbTv, "nameAbbTv");
                nameAbbTv.setText("");
            } else {
                TextView nameAbbTv = binding.nameAbbTv;
                Intrinsics.checkNotNullExpressionValue(nameAbbTv, "nameAbbTv");
                nameAbbTv.setText(ViewUtilsKt.getInitials(userData.name));
                // Cleared before the colour is set, so a load still running from an earlier bind
                // cannot replace the placeholder.
                Glide.with(binding.root).clear(binding.userAvatarIv);
                binding.userAvatarIv.setImageResource(R.color.lipstick);
            }
        }

        public QuestCompleteViewHolder(AllQuestCompleteItemLayoutBinding itemBinding, int layoutMode, Function1<? super UserAllQuestCompletionData, Unit> userClickListener) {
            super(itemBinding.root);
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            Intrinsics.checkNotNullParameter(userClickListener, "userClickListener");
            this.binding = itemBinding;
            this.layoutMode = layoutMode;
            this.clickListener = userClickListener;
            // Mode 1 shows one quest icon, mode 2 shows two; otherwise all three stay
            ImageView questIcon;
            // There is no break after case 1, so mode 1 falls into case 2 and hides icons 2 and 3,
            // while mode 2 hides only icon 3. This is set once here, not per bind, so it holds for
            // the holder's lifetime.
            switch (this.layoutMode) {
                case 1:
                    questIcon = itemBinding.completeIc2;
                    Intrinsics.checkNotNullExpressionValue(questIcon, "completeIc2");
                    questIcon.setVisibility(View.GONE);
                case 2:
                    questIcon = itemBinding.completeIc3;
                    Intrinsics.checkNotNullExpressionValue(questIcon, "completeIc3");
                    questIcon.setVisibility(View.GONE);
                default:
            }
        }

    }

}
