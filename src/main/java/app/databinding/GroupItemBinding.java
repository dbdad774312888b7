/*
 * Holds the views of one group row: avatar, name texts, a count, a notification count and its
 * container, a pending text, a menu icon and an invisible option view. Only eleven of the
 * seventeen arguments are kept. Every field is public final and assigned once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one group row (group_item); all fields are final and fixed at construction.
 */
public final class GroupItemBinding {
    public final ImageView avatarImage;

    public final ImageView menuIv;

    public final View optionButtonInvisible;

    public final ConstraintLayout contentLayout;
    /**
     * rootLayout comes from the first argument and contentLayout from the sixth; both are
     * ConstraintLayouts, so only their position tells them apart.
     */
    public final ConstraintLayout rootLayout;

    public final TextView countTv;

    public final TextView nameAbbTv;

    public final TextView nameTv;

    public final TextView notificationCountTv;

    public final LinearLayout notificationLl;

    public final TextView pendingTv;

    /**
     * Seventeen positional arguments of repeating types: menuIv comes from imageView3, not
     * imageView2, notificationLl from linearLayout3 and pendingTv from textView5, so reordering
     * silently rebinds views.
     */
    public GroupItemBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, LinearLayout linearLayout, ImageView imageView2, ConstraintLayout constraintLayout2, LinearLayout linearLayout2, ImageView imageView3, TextView textView2, TextView textView3, TextView textView4, LinearLayout linearLayout3, ImageView imageView4, View view, TextView textView5, ImageView imageView5, ImageView imageView6) {
        rootLayout = constraintLayout;
        avatarImage = imageView;
        // countTv takes the first TextView; nameAbbTv, nameTv and notificationCountTv take the
        // next three, in that order.
        countTv = textView;
        contentLayout = constraintLayout2;
        menuIv = imageView3;
        nameAbbTv = textView2;
        nameTv = textView3;
        notificationCountTv = textView4;
        notificationLl = linearLayout3;
        optionButtonInvisible = view;
        pendingTv = textView5;
    }
}
