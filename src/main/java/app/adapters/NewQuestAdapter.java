/*
 * RecyclerView adapter for a list of editable quest rows, each with a title field, a description
 * field and a remove button. onCreateViewHolder inflates a row, checks its views and wraps them in
 * a binding, and each holder attaches its text watchers once at creation. onBindViewHolder then
 * points the holder at one NewVideoQuestData before filling the fields. From then on every
 * keystroke writes trimmed text back into that object, so quests itself holds the entered values
 * with no separate save step. The remove button is shown only while at least two quests exist.
 */
package app.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EditableFieldsBinding;
import app.model.NewVideoQuestData;

import com.drabetec.tiktak.customViews.CustomEditTextWithPlaceholder;
import com.yapsapp.aos.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Edits are written straight into the NewVideoQuestData objects held in quests; countListener receives
 * the new count after each removal.
 */
public final class NewQuestAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, indexed by adapter position. getItemCount reads its size on every call, so
     * after a caller changes or replaces it the adapter still has to be notified before the
     * RecyclerView redraws.
     */
    public List<NewVideoQuestData> quests;
    /**
     * Kept as given; the constructor narrows its argument type with an unchecked cast.
     */
    public final Function1<Integer, Unit> countListener;

    /**
     * Inner (non-static) class, so each holder stays tied to the adapter that created it and can
     * read that adapter's quests.
     */
    public final class QuestViewHolder extends RecyclerView.ViewHolder {
        public CustomEditTextWithPlaceholder titleField;
        public CustomEditTextWithPlaceholder descriptionField;
        public final ImageView removeButton;
        public final EditableFieldsBinding binding;
        /**
         * Target of both watchers. It is null until the first bind and is replaced on every rebind
         * of a recycled holder.
         */
        public NewVideoQuestData videoQuest;

        // Adapter that created this holder
        final NewQuestAdapter adapter = NewQuestAdapter.this;

        /**
         * Writes the title field into the quest currently bound. Both onTextChanged and
         * afterTextChanged write it, so the value matches the field after each edit.
         */
        public final class TitleWatcher implements TextWatcher {
            public TitleWatcher() {
            }

            public void afterTextChanged(Editable editable) {
                NewVideoQuestData newVideoQuestData = getVideoQuest(QuestViewHolder.this);
                // Trimming means the stored title never has leading or trailing whitespace even
                // when the field does; typing " Run " stores "Run".
                newVideoQuestData.title = StringsKt.trim((CharSequence) String.valueOf(editable)).toString();
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                NewVideoQuestData newVideoQuestData = getVideoQuest(QuestViewHolder.this);
                // Gives the same trimmed value that afterTextChanged writes next, so the two
                // writes always agree.
                newVideoQuestData.title = StringsKt.trim((CharSequence) String.valueOf(charSequence)).toString();
            }
        }

        /**
         * Same as TitleWatcher, for the description field.
         */
        public final class DescriptionWatcher implements TextWatcher {
            public DescriptionWatcher() {
            }

            public void afterTextChanged(Editable editable) {
                NewVideoQuestData newVideoQuestData = getVideoQuest(QuestViewHolder.this);
                newVideoQuestData.description = StringsKt.trim((CharSequence) String.valueOf(editable)).toString();
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                NewVideoQuestData newVideoQuestData = getVideoQuest(QuestViewHolder.this);
                newVideoQuestData.description = StringsKt.trim((CharSequence) String.valueOf(charSequence)).toString();
            }
        }

        /**
         * Watchers are attached once here and stay for the holder's life. They reach the current
         * quest through getVideoQuest, so an edit before the first bind throws.
         */
        public QuestViewHolder(EditableFieldsBinding itemBinding) {
            // The binding's root becomes the item view that RecyclerView lays out and recycles.
            super(itemBinding.root);
            this.binding = itemBinding;
            CustomEditTextWithPlaceholder taskTitleTil = itemBinding.taskTitleTil;
            this.titleField = taskTitleTil;
            CustomEditTextWithPlaceholder taskDescriptionTil = itemBinding.taskDescriptionTil;
            this.descriptionField = taskDescriptionTil;
            ImageView removeItemBtn = itemBinding.removeItemBtn;
            this.removeButton = removeItemBtn;
            itemBinding.taskTitleTil.getEditText().addTextChangedListener(new TitleWatcher());
            EditText editText = itemBinding.taskDescriptionTil.getEditText();
            // checkNotNull throws a NullPointerException if the description wrapper holds no
            // EditText, so a holder can't exist without one.
            Intrinsics.checkNotNull(editText);
            editText.addTextChangedListener(new DescriptionWatcher());
        }

        // Fails like an uninitialized lateinit property when no quest is bound yet
        public static final NewVideoQuestData getVideoQuest(QuestViewHolder questViewHolder) {
            NewVideoQuestData newVideoQuestData = questViewHolder.videoQuest;
            if (newVideoQuestData != null) {
                return newVideoQuestData;
            }
            Intrinsics.throwUninitializedPropertyAccessException("videoQuest");
            // Never reached, because the call above always throws; Java still requires every path
            // to return or throw.
            throw null;
        }
    }

    /**
     * quests starts empty, so the list shows no rows until a caller fills it.
     */
    public NewQuestAdapter(Function1<? super Integer, Unit> countListener) {
        this.countListener = (Function1<Integer, Unit>) countListener;
        this.quests = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Zero quests gives an empty list.
        return this.quests.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // still passed so that the layout's params resolve against it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.quest_adding_layout, parent, false);
        // missingId is updated before each lookup, so the exception below names the first view the
        // layout lacks.
        int missingId = R.id.bottom_separator;
        View bottomSeparator = inflate.findViewById(R.id.bottom_separator);
        if (bottomSeparator != null) {
            missingId = R.id.remove_item_btn;
            ImageView removeItemBtn = inflate.findViewById(R.id.remove_item_btn);
            if (removeItemBtn != null) {
                missingId = R.id.task_description_til;
                CustomEditTextWithPlaceholder taskDescriptionTil = inflate.findViewById(R.id.task_description_til);
                if (taskDescriptionTil != null) {
                    missingId = R.id.task_name_separator;
                    View taskNameSeparator = inflate.findViewById(R.id.task_name_separator);
                    if (taskNameSeparator != null) {
                        missingId = R.id.task_title_cl;
                        ConstraintLayout taskTitleCl = inflate.findViewById(R.id.task_title_cl);
                        if (taskTitleCl != null) {
                            missingId = R.id.task_title_til;
                            CustomEditTextWithPlaceholder taskTitleTil = inflate.findViewById(R.id.task_title_til);
                            if (taskTitleTil != null) {
                                // The root is cast to ConstraintLayout, so the layout's root
                                // element must be one, or this line throws a ClassCastException.
                                EditableFieldsBinding editableFieldsBinding = new EditableFieldsBinding((ConstraintLayout) inflate, bottomSeparator, removeItemBtn, taskDescriptionTil, taskNameSeparator, taskTitleCl, taskTitleTil);
                                return new QuestViewHolder(editableFieldsBinding);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        QuestViewHolder questViewHolder = (QuestViewHolder) viewHolder;
        // get throws IndexOutOfBoundsException when position is past the end of quests, for
        // example after the list shrank without a notify.
        NewVideoQuestData newVideoQuestData = this.quests.get(position);
        // videoQuest must be assigned before setText. setText fires the watchers, which would
        // otherwise fail on an unbound holder or write this quest's text into the previously bound
        // quest.
        questViewHolder.videoQuest = newVideoQuestData;
        EditText titleEditText = questViewHolder.titleField.getEditText();
        Intrinsics.checkNotNull(titleEditText);
        // setText fires both watchers, which write the trimmed text back into this same quest, so
        // a stored value with surrounding spaces becomes trimmed here.
        titleEditText.setText(newVideoQuestData.title);
        EditText descriptionEditText = questViewHolder.descriptionField.getEditText();
        Intrinsics.checkNotNull(descriptionEditText);
        descriptionEditText.setText(newVideoQuestData.description);
        // With fewer than two quests the remove button is hidden, so the button can never empty
        // the list. For example, with one quest left it is gone.
        if (questViewHolder.adapter.quests.size() < 2) {
            // GONE also frees the button's space in the row's layout.
            questViewHolder.removeButton.setVisibility(View.GONE);
        } else {
            // The listener is set only in this branch; a hidden button can't be clicked, so the
            // old listener it may still hold stays idle.
            questViewHolder.removeButton.setVisibility(View.VISIBLE);
            // The position is captured at bind time, and RemoveQuestListener removes by it.
            questViewHolder.removeButton.setOnClickListener(new RemoveQuestListener(questViewHolder, position));
        }
    }
}
