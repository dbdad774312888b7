/*
 * Read-only RecyclerView adapter that shows one row per QuestData. onCreateViewHolder inflates the
 * row layout and makes sure all four child views exist, building a binding from them.
 * onBindViewHolder passes the holder and the quest at that position to bind, which fills the texts
 * and hides the description parts when the description is empty. The list is read on every count
 * and every bind.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.QuestPostDetailBinding;

import com.drabetec.tiktak.model.QuestData;
import com.yapsapp.aos.R;

import java.util.List;

/**
 * One row per quest, showing its title and description from the quest list passed in.
 */
public final class PostDetailQuestAdapter extends RecyclerView.Adapter {
    /**
     * The adapter keeps the caller's list reference, so the caller's later changes appear here
     * once the adapter is notified.
     */
    public List<QuestData> quests;

    public PostDetailQuestAdapter(List<QuestData> questList) {
        this.quests = questList;
    }

    /**
     * Static, since the holder needs nothing from the adapter instance.
     */
    public static final class QuestViewHolder extends RecyclerView.ViewHolder {
        public final QuestPostDetailBinding binding;

        public QuestViewHolder(QuestPostDetailBinding itemBinding) {
            super(itemBinding.rootLayout);
            this.binding = itemBinding;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return this.quests.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quest_post_detail, parent, false);
        // Look up each required view, remembering the id of the first one that is missing
        int missingId = R.id.quest_caption_tv;
        TextView questCaptionTv = view.findViewById(R.id.quest_caption_tv);
        if (questCaptionTv != null) {
            missingId = R.id.quest_desc_iv;
            ImageView questDescIv = view.findViewById(R.id.quest_desc_iv);
            if (questDescIv != null) {
                missingId = R.id.quest_desc_tv;
                TextView questDescTv = view.findViewById(R.id.quest_desc_tv);
                if (questDescTv != null) {
                    missingId = R.id.quest_title_tv;
                    TextView questTitleTv = view.findViewById(R.id.quest_title_tv);
                    if (questTitleTv != null) {
                        // The root view is cast to ConstraintLayout, so the layout's root must be
                        // one.
                        QuestPostDetailBinding itemBinding = new QuestPostDetailBinding((ConstraintLayout) view, questCaptionTv, questDescIv, questDescTv, questTitleTv);
                        return new QuestViewHolder(itemBinding);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a package:type/name string for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        bind((QuestViewHolder) viewHolder, this.quests.get(position));
    }

    private final void bind(QuestViewHolder questViewHolder, QuestData questData) {
        QuestPostDetailBinding binding = questViewHolder.binding;
        TextView questCaptionTv = binding.questCaptionTv;
        // The caption is the same fixed text for every quest.
        questCaptionTv.setText("YAP•");
        TextView questTitleTv = binding.questTitleTv;
        // Title and description are shown as given, with no trimming and no fallback text.
        questTitleTv.setText(questData.getTitle());
        TextView questDescTv = binding.questDescTv;
        questDescTv.setText(questData.getDescription());
        // An empty description hides both the description text and its icon. Both are shown
        // first, since a recycled holder may have hidden them.
        binding.questDescTv.setVisibility(View.VISIBLE);
        binding.questDescIv.setVisibility(View.VISIBLE);
        // Only a zero-length description counts as empty; a description made of spaces still shows
        // both views.
        if (questData.getDescription().length() == 0) {
            TextView textView4 = binding.questDescTv;
            textView4.setVisibility(View.GONE);
            ImageView imageView = binding.questDescIv;
            imageView.setVisibility(View.GONE);
        }
    }
}
