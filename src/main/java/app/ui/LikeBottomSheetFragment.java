/*
 * Bottom sheet that shows a list of LikeData through a LikeAdapter. The constructor stores the
 * group name and list and builds the adapter from them at once. onCreateView inflates the layout,
 * checks each required view and stores a binding. It then attaches the adapter to the likes list
 * and makes the close button dismiss the sheet.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.yapsapp.aos.R;

import java.util.List;

import app.adapters.LikeAdapter;
import app.databinding.LikeBottomSheetFragmentBinding;
import app.group.base.BaseBottomSheet;
import app.model.LikeData;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LikeBottomSheetFragment extends BaseBottomSheet {

    /**
     * Null until onCreateView builds it; every read there is preceded by checkNotNull.
     */
    @Nullable
    public LikeBottomSheetFragmentBinding binding;

    /**
     * Created once in the constructor, so the same adapter instance is reused each time the view
     * is created.
     */
    public final LikeAdapter adapter;

    /**
     * Handed to LikeAdapter together with likeData in the constructor; this class reads it nowhere
     * else.
     */
    @NotNull
    public final String groupName;

    @NotNull
    public final List<LikeData> likeData;

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Each required view is looked up in turn, and id always holds the ID being checked. If one
        // is missing, the exception names exactly that view.
        View view = inflater.inflate(R.layout.like_bottom_sheet_fragment, container, false);
        int id = R.id.close_btn;
        ImageView closeBtn = view.findViewById(R.id.close_btn);
        if (closeBtn != null) {
            id = R.id.like_count_ll;
            LinearLayout likeCountLl = view.findViewById(R.id.like_count_ll);
            if (likeCountLl != null) {
                id = R.id.like_count_tv;
                TextView likeCountTv = view.findViewById(R.id.like_count_tv);
                if (likeCountTv != null) {
                    id = R.id.like_explanation;
                    TextView likeExplanation = view.findViewById(R.id.like_explanation);
                    if (likeExplanation != null) {
                        id = R.id.likes_rv;
                        RecyclerView likesRv = view.findViewById(R.id.likes_rv);
                        if (likesRv != null) {
                            // The root view is cast to ConstraintLayout, and a layout with another
                            // root type throws ClassCastException.
                            LikeBottomSheetFragmentBinding likeBottomSheetFragmentBinding = new LikeBottomSheetFragmentBinding((ConstraintLayout) view, closeBtn, likeCountLl, likeCountTv, likeExplanation, likesRv);
                            this.binding = likeBottomSheetFragmentBinding;
                            Intrinsics.checkNotNull(likeBottomSheetFragmentBinding);
                            ConstraintLayout root = likeBottomSheetFragmentBinding.rootLayout;
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            Intrinsics.checkNotNull(this.binding);
                            RecyclerView likesList = this.binding.likesRv;
                            Intrinsics.checkNotNullExpressionValue(likesList, "binding.likesRv");
                            // The adapter has to be attached here, after inflation, because the
                            // RecyclerView only exists then. The same adapter object is attached
                            // again if the view is recreated.
                            likesList.setAdapter(this.adapter);
                            Intrinsics.checkNotNull(this.binding);
                            this.binding.closeBtn.setOnClickListener(new View.OnClickListener() {
                                @Override // android.view.View.OnClickListener
                                public final void onClick(View it) {
                                    LikeBottomSheetFragment.this.dismiss();
                                }
                            });
                            return root;
                        }
                    }
                }
            }
        }
        // Runs when any findViewById above returned null. id holds that view's ID, so a missing
        // likes_rv is reported by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * A null argument fails at once with the parameter's name. The adapter is built last, from the
     * two values just stored.
     */
    public LikeBottomSheetFragment(@NotNull String groupName, @NotNull List<LikeData> likeData) {
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(likeData, "likeData");
        this.groupName = groupName;
        this.likeData = likeData;
        this.adapter = new LikeAdapter(groupName, likeData);
    }
}
