/*
 * Lists groups for a single choice. Each bind takes the group at that position in groups and then
 * takes one of two paths. It either draws the group from the groupsByKey cache, or clears the row
 * and asks UserRepository for the detail through a GroupFetchCallback. It shows the check mark
 * only on the row whose id equals selectedGroupId. A tap goes through GroupSelectClickListener,
 * which writes that row's id into selectedGroupId and redraws every row, so the check leaves the
 * last row and moves to the tapped one.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GroupSelectItemLayoutBinding;
import app.model.SimpleGroupData;
import app.repository.UserRepository;
import app.util.ViewUtilsKt;

import com.bumptech.glide.Glide;
import com.yapsapp.aos.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GroupSelectAdapter extends RecyclerView.Adapter {

    /**
     * Id of the chosen group. Every bind compares it with the row's id, and a row click replaces
     * it. A value set from outside needs a notify call before the rows show it.
     */
    public String selectedGroupId = "";

    /**
     * Row data in display order, indexed by position in onBindViewHolder. Its size is the item
     * count.
     */
    public List<SimpleGroupData> groups = new ArrayList();

    /**
     * Group detail keyed by id and filled by GroupFetchCallback. A hit lets a bind skip the
     * repository request.
     */
    public HashMap<String, SimpleGroupData> groupsByKey = new HashMap<>();


    public int getItemCount() {
        return this.groups.size();
    }


    /**
     * missingId always holds the id being looked up, so a null lookup throws with that view's
     * resource name. The root must be a ConstraintLayout, and it fills two binding parameters.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.group_select_item_layout, viewGroup, false);
        int missingId = R.id.avatar_civ;
        ImageView avatarCiv = view.findViewById(R.id.avatar_civ);
        if (avatarCiv != null) {
            missingId = R.id.check_iv;
            ImageView checkIv = view.findViewById(R.id.check_iv);
            if (checkIv != null) {
                missingId = R.id.count_tv;
                TextView countTv = view.findViewById(R.id.count_tv);
                if (countTv != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    missingId = R.id.info_ll;
                    LinearLayout infoLl = view.findViewById(R.id.info_ll);
                    if (infoLl != null) {
                        missingId = R.id.name_abb_tv;
                        TextView nameAbbTv = view.findViewById(R.id.name_abb_tv);
                        if (nameAbbTv != null) {
                            missingId = R.id.name_tv;
                            TextView nameTv = view.findViewById(R.id.name_tv);
                            if (nameTv != null) {
                                GroupSelectItemLayoutBinding groupSelectItemLayoutBinding = new GroupSelectItemLayoutBinding(root, avatarCiv, checkIv, countTv, root, infoLl, nameAbbTv, nameTv);
                                return new GroupSelectViewHolder(groupSelectItemLayoutBinding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class GroupSelectViewHolder extends RecyclerView.ViewHolder {

        // Adapter that created this holder, used by the fetch callback and click listener
        public final GroupSelectAdapter adapter = GroupSelectAdapter.this;

        public final GroupSelectItemLayoutBinding binding;

        /**
         * Check image taken from the binding once, so onBindViewHolder can toggle it directly.
         */
        public final ImageView checkIv;

        /**
         * Summary set by onBindViewHolder. bindGroup does not change it, so fetch answers and
         * clicks compare against the id of the list entry.
         */
        public SimpleGroupData groupData;


        /**
         * Draws the name, count and avatar but, unlike the row in GroupAdapter, does not set
         * groupData. An empty avatarUrl clears any Glide load on the image and shows the orange
         * fill with the name's initials. Otherwise the initials stay empty behind the loaded
         * image.
         */
        @SuppressLint({"SetTextI18n"})
        public final void bindGroup(SimpleGroupData simpleGroupData) {
            GroupSelectItemLayoutBinding groupSelectItemLayoutBinding = this.binding;
            ImageView avatarCiv = groupSelectItemLayoutBinding.avatarImage;
            Intrinsics.checkNotNullExpressionValue(avatarCiv, "avatarCiv");
            avatarCiv.setClipToOutline(true);
            TextView nameAbbTv = groupSelectItemLayoutBinding.nameAbbText;
            Intrinsics.checkNotNullExpressionValue(nameAbbTv, "nameAbbTv");
            nameAbbTv.setText("");
            if (!Intrinsics.areEqual(simpleGroupData.avatarUrl, "")) {
                Glide.with(groupSelectItemLayoutBinding.rootLayout).load(simpleGroupData.avatarUrl).centerCrop().into(groupSelectItemLayoutBinding.avatarImage);
            } else {
                Glide.with(groupSelectItemLayoutBinding.rootLayout).clear(groupSelectItemLayoutBinding.avatarImage);
                groupSelectItemLayoutBinding.avatarImage.setImageResource(R.color.group_orange);
                TextView initialsTv = this.binding.nameAbbText;
                Intrinsics.checkNotNullExpressionValue(initialsTv, "itemBinding.nameAbbTv");
                initialsTv.setText(ViewUtilsKt.getInitials(simpleGroupData.name));
            }
            TextView nameTv = groupSelectItemLayoutBinding.nameText;
            Intrinsics.checkNotNullExpressionValue(nameTv, "nameTv");
            nameTv.setText(simpleGroupData.name);
            TextView countTv = groupSelectItemLayoutBinding.countText;
            Intrinsics.checkNotNullExpressionValue(countTv, "countTv");
            // The cast to int drops any fraction before the fixed suffix is appended.
            countTv.setText(((int) simpleGroupData.numberOfUsers) + " Ki\u015fi");
        }

        public GroupSelectViewHolder(GroupSelectItemLayoutBinding itemBinding) {
            super(itemBinding.rootLayout);
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            this.binding = itemBinding;
            ImageView checkImage = itemBinding.checkImage;
            Intrinsics.checkNotNullExpressionValue(checkImage, "itemBinding.checkIv");
            this.checkIv = checkImage;
        }
    }


    /**
     * Runs for each row shown, and again for every row after a click, because the click listener
     * calls notifyDataSetChanged.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupSelectViewHolder groupSelectViewHolder = (GroupSelectViewHolder) holder;
        Intrinsics.checkNotNullParameter(groupSelectViewHolder, "viewHolder");
        SimpleGroupData simpleGroupData = this.groups.get(position);
        Intrinsics.checkNotNullParameter(simpleGroupData, "groupSummary");
        groupSelectViewHolder.groupData = simpleGroupData;
        // Uses the cached detail when there is one. Otherwise the row is cleared, so a recycled
        // holder shows nothing of its previous group, and filled when the fetch answers.
        SimpleGroupData cachedGroup = groupSelectViewHolder.adapter.groupsByKey.get(simpleGroupData.id);
        if (cachedGroup != null) {
            groupSelectViewHolder.bindGroup(cachedGroup);
        } else {
            // Creates the shared repository on first use. The local variable falls back to a fresh
            // instance if the field is still null.
            if (UserRepository.instance == null) {
                UserRepository.instance = new UserRepository();
            }
            UserRepository userRepository = UserRepository.instance;
            if (userRepository == null) {
                userRepository = new UserRepository();
            }
            groupSelectViewHolder.binding.nameText.setText("");
            groupSelectViewHolder.binding.countText.setText("");
            groupSelectViewHolder.binding.nameAbbText.setText("");
            Glide.with(groupSelectViewHolder.binding.rootLayout).clear(groupSelectViewHolder.binding.avatarImage);
            userRepository.getGroupDetail(simpleGroupData.id, new GroupFetchCallback(groupSelectViewHolder));
        }
        ImageView checkIv = groupSelectViewHolder.checkIv;
        String selectedId = groupSelectViewHolder.adapter.selectedGroupId;
        // Check visibility is set both ways on each bind, because a recycled holder may still show
        // the check from another row.
        if (!Intrinsics.areEqual(selectedId, simpleGroupData.id)) {
            checkIv.setVisibility(View.GONE);
        } else {
            checkIv.setVisibility(View.VISIBLE);
        }
        // A new listener is set on each bind. It reads groupData when the row is clicked, not at
        // this point.
        groupSelectViewHolder.binding.rootLayout.setOnClickListener(new GroupSelectClickListener(groupSelectViewHolder));
    }
}
