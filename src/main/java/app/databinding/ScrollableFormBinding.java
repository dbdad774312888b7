package app.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollableFormBinding {
    public final TextView emailText;
    public final TextView headerText;
    public final ConstraintLayout footerLayout;
    public final TextView nameText;
    public final RecyclerView optionsRecyclerView;
    public final TextView phoneText;
    public final RecyclerView recyclerView;
    public final ScrollView root;

    /**
     * Fields come from argument positions: headerText is textView, footerLayout the first
     * constraintLayout, and nameText, emailText and phoneText are textView5, textView7 and
     * textView9.
     */
    public ScrollableFormBinding(ScrollView root2, RecyclerView recyclerView2, TextView textView, TextView textView2, TextView textView3, ImageView imageView, ConstraintLayout constraintLayout, TextView textView4, ImageView imageView2, ConstraintLayout constraintLayout2, TextView textView5, TextView textView6, ImageView imageView3, ConstraintLayout constraintLayout3, TextView textView7, TextView textView8, ImageView imageView4, ConstraintLayout constraintLayout4, TextView textView9, TextView textView10, ImageView imageView5, ConstraintLayout constraintLayout5, RecyclerView recyclerView3, ConstraintLayout constraintLayout6, ImageView imageView6) {
        this.root = root2;
        this.recyclerView = recyclerView2;
        this.headerText = textView;
        this.footerLayout = constraintLayout;
        this.nameText = textView5;
        this.emailText = textView7;
        this.phoneText = textView9;
        // recyclerView is the first RecyclerView argument and optionsRecyclerView the last one,
        // recyclerView3; swapping them exchanges the two lists.
        this.optionsRecyclerView = recyclerView3;
    }
}
