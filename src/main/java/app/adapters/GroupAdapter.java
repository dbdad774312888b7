/*
 * Shows a list of groups in a RecyclerView, one row per entry in groups, with exit, click, share,
 * remove and edit callbacks that the caller gives once to the constructor and that every holder
 * then carries. Binding a row first looks the group id up in groupsByKey. A hit draws the row at
 * once. A miss clears the row and asks the shared UserRepository for the group detail, handing it
 * a GroupUpdateHandler for that holder. Each holder keeps the group it currently shows in
 * groupData, which later answers and listeners work from. Rows for pending groups hide the menu,
 * show a pending label and take no content click.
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

import app.databinding.GroupItemBinding;
import app.model.SimpleGroupData;
import app.repository.UserRepository;
import app.util.ViewUtilsKt;

import com.bumptech.glide.Glide;
import com.yapsapp.aos.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives a plain ViewHolder and casts
 * it to GroupViewHolder. Only holders made by onCreateViewHolder may reach it.
 */
public final class GroupAdapter extends RecyclerView.Adapter {

    /**
     * Copied into every holder. In bindGroup it decides whether the pending-user badge can appear.
     */
    public final boolean isTeacher;

    /**
     * Row callbacks, each taking the group of its row. The shown adapter code never invokes them
     * itself; it passes all five to every GroupViewHolder it creates.
     */
    public final Function1<SimpleGroupData, Unit> onExit;

    public final Function1<SimpleGroupData, Unit> onClick;

    public final Function1<SimpleGroupData, Unit> onShare;

    public final Function1<SimpleGroupData, Unit> onRemove;

    public final Function1<SimpleGroupData, Unit> onEdit;

    /**
     * Rows in display order. getItemCount returns its size and onBindViewHolder indexes it by
     * position, so a replaced or edited list needs a notify call before the view matches it.
     */
    public List<SimpleGroupData> groups;

    /**
     * Group detail keyed by group id. A hit in onBindViewHolder binds the row at once and skips
     * the repository request.
     */
    public HashMap<String, SimpleGroupData> groupsByKey;


    /**
     * Inflates a row with attachToRoot false, because RecyclerView attaches the view itself, then
     * looks up each child the binding needs. missingId is set before every lookup, so the id held
     * at a failure is the one that returned null. For example, if count_tv is absent, avatar_civ
     * has already passed, missingId holds count_tv and the message ends with that resource name.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(((ViewGroup) viewGroup).getContext()).inflate(R.layout.group_item, viewGroup, false);
        int missingId = R.id.avatar_civ;
        ImageView avatarCiv = view.findViewById(R.id.avatar_civ);
        if (avatarCiv != null) {
            missingId = R.id.count_tv;
            TextView countTv = view.findViewById(R.id.count_tv);
            if (countTv != null) {
                missingId = R.id.detail_buttons_ll;
                LinearLayout detailButtonsLl = view.findViewById(R.id.detail_buttons_ll);
                if (detailButtonsLl != null) {
                    missingId = R.id.forward_btn;
                    ImageView forwardBtn = view.findViewById(R.id.forward_btn);
                    if (forwardBtn != null) {
                        // The root is cast to ConstraintLayout, so a layout with another root type
                        // fails here with ClassCastException and not with the missing-view
                        // message.
                        ConstraintLayout root = (ConstraintLayout) view;
                        missingId = R.id.info_ll;
                        LinearLayout infoLl = view.findViewById(R.id.info_ll);
                        if (infoLl != null) {
                            missingId = R.id.menu_iv;
                            ImageView menuIv = view.findViewById(R.id.menu_iv);
                            if (menuIv != null) {
                                missingId = R.id.name_abb_tv;
                                TextView nameAbbTv = view.findViewById(R.id.name_abb_tv);
                                if (nameAbbTv != null) {
                                    missingId = R.id.name_tv;
                                    TextView nameTv = view.findViewById(R.id.name_tv);
                                    if (nameTv != null) {
                                        missingId = R.id.notification_count_tv;
                                        TextView notificationCountTv = view.findViewById(R.id.notification_count_tv);
                                        if (notificationCountTv != null) {
                                            missingId = R.id.notification_ll;
                                            LinearLayout notificationLl = view.findViewById(R.id.notification_ll);
                                            if (notificationLl != null) {
                                                missingId = R.id.notification_tv;
                                                ImageView notificationTv = view.findViewById(R.id.notification_tv);
                                                if (notificationTv != null) {
                                                    missingId = R.id.option_button_invisible;
                                                    View optionButtonInvisible = view.findViewById(R.id.option_button_invisible);
                                                    if (optionButtonInvisible != null) {
                                                        missingId = R.id.pending_tv;
                                                        TextView pendingTv = view.findViewById(R.id.pending_tv);
                                                        if (pendingTv != null) {
                                                            missingId = R.id.remove_btn;
                                                            ImageView removeBtn = view.findViewById(R.id.remove_btn);
                                                            if (removeBtn != null) {
                                                                missingId = R.id.selected_iv;
                                                                ImageView selectedIv = view.findViewById(R.id.selected_iv);
                                                                if (selectedIv != null) {
                                                                    // root fills two parameters, so two binding fields
                                                                    // refer to the same view.
                                                                    GroupItemBinding groupItemBinding = new GroupItemBinding(root, avatarCiv, countTv, detailButtonsLl, forwardBtn, root, infoLl, menuIv, nameAbbTv, nameTv, notificationCountTv, notificationLl, notificationTv, optionButtonInvisible, pendingTv, removeBtn, selectedIv);
                                                                    // Every holder gets the same callbacks and
                                                                    // teacher flag that were given to the adapter.
                                                                    return new GroupViewHolder(groupItemBinding, isTeacher, onExit, onClick, onShare, this.onRemove, onEdit);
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
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the stored id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    /**
     * Zero until groups is replaced or filled, because the constructor starts with an empty list.
     */
    public int getItemCount() {
        return this.groups.size();
    }

    /**
     * Each callback is null-checked and then cast from a Function1 over a supertype to one over
     * SimpleGroupData. The function only consumes its argument, so this works. The list and the
     * cache start empty.
     */
    public GroupAdapter(boolean isTeacher, Function1<? super SimpleGroupData, Unit> onExit, Function1<? super SimpleGroupData, Unit> onClick, Function1<? super SimpleGroupData, Unit> onShare, Function1<? super SimpleGroupData, Unit> onRemove, Function1<? super SimpleGroupData, Unit> onEdit) {
        Intrinsics.checkNotNullParameter(onExit, "onExit");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onShare, "onShare");
        Intrinsics.checkNotNullParameter(onRemove, "onRemove");
        Intrinsics.checkNotNullParameter(onEdit, "onEdit");

        this.isTeacher = isTeacher;
        this.onExit = (Function1<SimpleGroupData, Unit>) onExit;
        this.onClick = (Function1<SimpleGroupData, Unit>) onClick;
        this.onShare = (Function1<SimpleGroupData, Unit>) onShare;
        this.onRemove = (Function1<SimpleGroupData, Unit>) onRemove;
        this.onEdit = (Function1<SimpleGroupData, Unit>) onEdit;

        this.groups = new ArrayList();
        this.groupsByKey = new HashMap<>();
    }

    /**
     * Inner class, so each holder reaches the cache of the adapter that created it through the
     * adapter field.
     */
    public final class GroupViewHolder extends RecyclerView.ViewHolder {

        // Adapter that created this holder, used by the fetch callbacks and click listeners
        public final GroupAdapter adapter = GroupAdapter.this;

        public final GroupItemBinding binding;

        public final boolean isTeacher;

        public final Function1<SimpleGroupData, Unit> onExitCallback;

        public final Function1<SimpleGroupData, Unit> onClickCallback;

        public final Function1<SimpleGroupData, Unit> onShareCallback;

        public final Function1<SimpleGroupData, Unit> onRemoveCallback;

        public final Function1<SimpleGroupData, Unit> onEditCallback;

        /**
         * Group the row currently shows. onBindViewHolder sets it to the list summary and
         * bindGroup replaces it with the detail. It stays null until the first bind, and while it
         * is null getGroupData throws.
         */
        public SimpleGroupData groupData;


        /**
         * Draws the group into the row and records it as groupData. The initials are cleared
         * first, so a row that shows an avatar image never keeps initials from its previous group.
         * An empty avatarUrl clears any Glide load still aimed at the image, so a late image
         * cannot replace the orange fill, and then shows the initials of the name.
         */
        @SuppressLint({"SetTextI18n"})
        public final void bindGroup(SimpleGroupData simpleGroupData) {
            this.groupData = simpleGroupData;
            GroupItemBinding binding = this.binding;
            binding.nameAbbTv.setText("");
            if (!Intrinsics.areEqual(simpleGroupData.avatarUrl, "")) {
                Glide.with(binding.rootLayout).load(simpleGroupData.avatarUrl).centerCrop().into(binding.avatarImage);
            } else {
                Glide.with(binding.rootLayout).clear(binding.avatarImage);
                binding.avatarImage.setImageResource(R.color.group_orange);
                TextView nameAbbTv = this.binding.nameAbbTv;
                nameAbbTv.setText(ViewUtilsKt.getInitials(simpleGroupData.name));
            }
            binding.nameTv.setText(simpleGroupData.name);
            // numberOfUsers is cast to int, which drops any fraction, and the fixed suffix
            // follows. A value of 12 gives 12, a space and the suffix.
            binding.countTv.setText(((int) simpleGroupData.numberOfUsers) + " Ki\u015fi");
            // The badge appears only for a teacher and only when at least one user is
            // pending. For example, a pendingUserCount of 3 shows "3". A count of 0, or
            // a student, hides the footer.
            if (this.isTeacher && simpleGroupData.pendingUserCount > 0) {
                LinearLayout notificationLl = binding.notificationLl;
                Intrinsics.checkNotNullExpressionValue(notificationLl, "notificationLl");
                notificationLl.setVisibility(View.VISIBLE);
                binding.notificationCountTv.setText(String.valueOf(simpleGroupData.pendingUserCount));
            } else {
                LinearLayout notificationLl = binding.notificationLl;
                Intrinsics.checkNotNullExpressionValue(notificationLl, "notificationLl");
                notificationLl.setVisibility(View.GONE);
            }
        }

        /**
         * Hands the binding root to RecyclerView.ViewHolder as itemView and keeps its own copies
         * of the teacher flag and the five callbacks.
         */
        public GroupViewHolder(GroupItemBinding itemBinding, boolean isTeacher, Function1<? super SimpleGroupData, Unit> onExit, Function1<? super SimpleGroupData, Unit> onClick, Function1<? super SimpleGroupData, Unit> onShare, Function1<? super SimpleGroupData, Unit> onRemove, Function1<? super SimpleGroupData, Unit> onEdit) {
            super(itemBinding.rootLayout);
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            Intrinsics.checkNotNullParameter(onExit, "onExit");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            Intrinsics.checkNotNullParameter(onShare, "onShare");
            Intrinsics.checkNotNullParameter(onRemove, "onRemove");
            Intrinsics.checkNotNullParameter(onEdit, "onEdit");

            this.binding = itemBinding;
            this.isTeacher = isTeacher;
            this.onExitCallback = (Function1<SimpleGroupData, Unit>) onExit;
            this.onClickCallback = (Function1<SimpleGroupData, Unit>) onClick;
            this.onShareCallback = (Function1<SimpleGroupData, Unit>) onShare;
            this.onRemoveCallback = (Function1<SimpleGroupData, Unit>) onRemove;
            this.onEditCallback = (Function1<SimpleGroupData, Unit>) onEdit;
        }

        /**
         * Static accessor that returns the holder's groupData, or throws
         * UninitializedPropertyAccessException while it is still null, that is before the holder
         * was first bound.
         */
        public static final SimpleGroupData getGroupData(GroupViewHolder groupViewHolder) {
            SimpleGroupData simpleGroupData = groupViewHolder.groupData;

            if (simpleGroupData != null) {
                return simpleGroupData;
            }
            Intrinsics.throwUninitializedPropertyAccessException("groupData");
            throw null;
        }
    }


    /**
     * Binds the row at position. groupData is set to the summary before the cache lookup, so an
     * answer that arrives later can be matched against the group this holder now shows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        Intrinsics.checkNotNullParameter(groupViewHolder, "viewHolder");
        SimpleGroupData simpleGroupData = this.groups.get(position);
        Intrinsics.checkNotNullParameter(simpleGroupData, "groupSummary");
        GroupItemBinding binding = groupViewHolder.binding;
        ImageView avatarCiv = binding.avatarImage;
        Intrinsics.checkNotNullExpressionValue(avatarCiv, "avatarCiv");
        // Clips the avatar image to the outline of its view, so the picture takes that outline's
        // shape.
        avatarCiv.setClipToOutline(true);
        groupViewHolder.groupData = simpleGroupData;
        // A cached detail wins over the list summary. Without one, the row is cleared and filled
        // when the fetch answers, so a recycled holder shows nothing of its previous group.
        SimpleGroupData cachedGroup = groupViewHolder.adapter.groupsByKey.get(simpleGroupData.id);
        if (cachedGroup != null) {
            groupViewHolder.bindGroup(cachedGroup);
        } else {
            // Creates the shared repository on first use and stores it in the static field. The
            // local variable falls back to a fresh instance if the field still reads null.
            if (UserRepository.instance == null) {
                UserRepository.instance = new UserRepository();
            }
            UserRepository userRepository = UserRepository.instance;

            if (userRepository == null) {
                userRepository = new UserRepository();
            }
            binding.nameTv.setText("");
            binding.countTv.setText("");
            binding.nameAbbTv.setText("");
            Glide.with(binding.rootLayout).clear(binding.avatarImage);
            binding.notificationLl.setVisibility(View.GONE);
            // The handler gets both the holder and this summary, so its answer can be tied to the
            // group that was requested.
            userRepository.getGroupDetail(simpleGroupData.id, new GroupUpdateHandler(groupViewHolder, simpleGroupData));
        }
        ImageView menuIv = binding.menuIv;

        Intrinsics.checkNotNullExpressionValue(menuIv, "menuIv");
        menuIv.setVisibility(View.VISIBLE);
        // A new listener is set on every bind and built with this row's binding, holder and group,
        // so a recycled holder does not keep a listener made for an earlier group.
        binding.optionButtonInvisible.setOnClickListener(new GroupMenuClickListener(binding, groupViewHolder, simpleGroupData));
        // Pending groups show the pending label instead of the menu, and drop the content click
        // listener a recycled holder may still have from another group.
        if (simpleGroupData.pending) {
            binding.contentLayout.setOnClickListener(null);
            menuIv.setVisibility(View.GONE);
            TextView pendingTv = binding.pendingTv;

            Intrinsics.checkNotNullExpressionValue(pendingTv, "pendingTv");
            pendingTv.setVisibility(View.VISIBLE);
            return;
        }
        // A non-pending row undoes any pending state a recycled holder may carry: the menu shows,
        // the label hides and the content click is set again.
        menuIv.setVisibility(View.VISIBLE);
        TextView pendingTv = binding.pendingTv;

        Intrinsics.checkNotNullExpressionValue(pendingTv, "pendingTv");
        pendingTv.setVisibility(View.GONE);
        binding.contentLayout.setOnClickListener(new GroupRowClickListener(groupViewHolder, simpleGroupData));
    }
}
