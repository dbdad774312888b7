/*
 * Feeds onboarding guide pages to a RecyclerView, one page per OnBoardGuide in the list given to
 * the constructor. onCreateViewHolder inflates the page layout and wraps its header, explanation
 * and image views in a binding held by a GuideViewHolder. onBindViewHolder fills those views from
 * the guide at the bound position. There is no cache and no fetch: every value comes straight from
 * the list.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemGuidePagerBinding;

import com.drabetec.tiktak.model.OnBoardGuide;
import com.yapsapp.aos.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class OnBoardGuideAdapter extends RecyclerView.Adapter {

    /**
     * The list passed to the constructor, kept by reference. Changes made to it afterwards show
     * only after a notify call.
     */
    public final List<OnBoardGuide> guides;


    /**
     * Throws with the resource name of the first missing view, tracked in missingId. The root is
     * cast to ConstraintLayout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_guide_pager, viewGroup, false);
        int missingId = R.id.explanation_tv;
        TextView explanationTv = view.findViewById(R.id.explanation_tv);
        if (explanationTv != null) {
            missingId = R.id.header_tv;
            TextView headerTv = view.findViewById(R.id.header_tv);
            if (headerTv != null) {
                missingId = R.id.slider_iv;
                ImageView sliderIv = view.findViewById(R.id.slider_iv);
                if (sliderIv != null) {
                    ItemGuidePagerBinding itemGuidePagerBinding = new ItemGuidePagerBinding((ConstraintLayout) view, explanationTv, headerTv, sliderIv);
                    return new GuideViewHolder(itemGuidePagerBinding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public int getItemCount() {
        return this.guides.size();
    }

    public OnBoardGuideAdapter(List<OnBoardGuide> guideList) {
        Intrinsics.checkNotNullParameter(guideList, "guideList");

        this.guides = guideList;
    }

    /**
     * Static because it needs nothing from the adapter, only its binding.
     */
    public static final class GuideViewHolder extends RecyclerView.ViewHolder {
        public final ItemGuidePagerBinding binding;

        public GuideViewHolder(ItemGuidePagerBinding itemGuidePagerBinding) {
            super(itemGuidePagerBinding.rootLayout);
            Intrinsics.checkNotNullParameter(itemGuidePagerBinding, "itemBinding");
            this.binding = itemGuidePagerBinding;
        }
    }


    /**
     * position must lie within guides. The image, header and explanation are all set on every
     * bind, so a recycled page never keeps content from another guide.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuideViewHolder guideViewHolder = (GuideViewHolder) holder;
        Intrinsics.checkNotNullParameter(guideViewHolder, "holder");
        OnBoardGuide onBoardGuide = this.guides.get(position);
        Intrinsics.checkNotNullParameter(onBoardGuide, "onBoardGuide");
        // imageResId is passed to setImageResource, so it must hold a drawable resource id and not a
        // page index.
        guideViewHolder.binding.sliderIv.setImageResource(onBoardGuide.imageResId);
        TextView headerTv = guideViewHolder.binding.headerTv;
        Intrinsics.checkNotNullExpressionValue(headerTv, "itemBinding.headerTv");
        headerTv.setText(onBoardGuide.header);
        TextView explanationTv = guideViewHolder.binding.explanationTv;
        Intrinsics.checkNotNullExpressionValue(explanationTv, "itemBinding.explanationTv");
        explanationTv.setText(onBoardGuide.explanation);
    }
}
