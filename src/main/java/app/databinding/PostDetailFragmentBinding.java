/*
 * Keeps the post detail screen's value texts, its file info block and its two lists. They are
 * picked from a 25-argument constructor that receives the screen's views by position, and nothing
 * is looked up here.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields are public and final, so callers read the views directly but can never reassign them
 * after construction.
 */
public final class PostDetailFragmentBinding {
    public final TextView pointValueTv;
    public final TextView duaDateValueTv;
    public final ConstraintLayout filesInfoCl;
    public final TextView groupValueTv;
    public final RecyclerView tasksRv;
    public final TextView publisherValueTv;
    public final RecyclerView attachedFilesTv;
    public final ScrollView root;

    /**
     * Fields come from argument positions: duaDateValueTv is textView, filesInfoCl the first
     * constraintLayout, and groupValueTv, pointValueTv and publisherValueTv are textView5, textView7 and
     * textView9.
     */
    public PostDetailFragmentBinding(ScrollView root2, RecyclerView recyclerView2, TextView textView, TextView textView2, TextView textView3, ImageView imageView, ConstraintLayout constraintLayout, TextView textView4, ImageView imageView2, ConstraintLayout constraintLayout2, TextView textView5, TextView textView6, ImageView imageView3, ConstraintLayout constraintLayout3, TextView textView7, TextView textView8, ImageView imageView4, ConstraintLayout constraintLayout4, TextView textView9, TextView textView10, ImageView imageView5, ConstraintLayout constraintLayout5, RecyclerView recyclerView3, ConstraintLayout constraintLayout6, ImageView imageView6) {
        // root2 is the ScrollView around the whole screen. The arguments repeat in blocks of
        // ConstraintLayout, TextView, TextView and ImageView. groupValueTv, pointValueTv and
        // publisherValueTv therefore sit four slots apart, as the 11th, 15th and 19th arguments.
        // Adding a block before them shifts all three.
        this.root = root2;
        this.attachedFilesTv = recyclerView2;
        this.duaDateValueTv = textView;
        this.filesInfoCl = constraintLayout;
        this.groupValueTv = textView5;
        this.pointValueTv = textView7;
        this.publisherValueTv = textView9;
        // attachedFilesTv is the first RecyclerView argument and tasksRv the last one,
        // recyclerView3; swapping them exchanges the two lists.
        this.tasksRv = recyclerView3;
    }
}
