/*
 * Builds a bottom sheet where the user edits a short list of new video quests, seeded from the
 * list passed to the constructor. onCreateView looks up each required view, builds the binding and
 * fills a NewQuestAdapter from questList, or with one blank quest if that list is empty. It then
 * wires three buttons: add and OK go through QuestSheetClickHandler, and close dismisses the
 * sheet. OK hands the quests that have a title to questListener. The add button is hidden once
 * three quests are listed, both by the adapter's count callback and by the add handler.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.adapters.NewQuestAdapter;
import app.databinding.CreateQuestBottomSheetBinding;
import app.model.NewVideoQuestData;

import com.yapsapp.aos.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CreateQuestSheet extends BottomSheetDialogFragment {
    /**
     * Null until onCreateView succeeds; QuestSheetClickHandler reads addNewQuestBtn from it, so
     * its clicks only make sense after the view is built.
     */
    public CreateQuestBottomSheetBinding binding;
    /**
     * Its elements are copied into the adapter's list each time the view is built, so they are the
     * starting rows of the sheet.
     */
    public List<NewVideoQuestData> questList;
    /**
     * Called with only the quests whose title is non-empty when OK is pressed, just before the
     * sheet is dismissed; closing never calls it.
     */
    public final Function1<List<NewVideoQuestData>, Unit> questListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With cancelable off, a back press or a touch outside the sheet does not dismiss it, so
        // the close and OK buttons are the ways out.
        setCancelable(false);
        View view = inflater.inflate(R.layout.create_quest_bottom_sheet_fragment, container, false);
        // id always holds the resource being looked up, and each nested check advances it first,
        // so a null lookup leaves the failing id here for the exception message.
        int id = R.id.add_new_quest_btn;
        ImageView addNewQuestBtn = view.findViewById(R.id.add_new_quest_btn);
        if (addNewQuestBtn != null) {
            id = R.id.bottom_info;
            ConstraintLayout bottomInfo = view.findViewById(R.id.bottom_info);
            if (bottomInfo != null) {
                id = R.id.close_btn;
                ImageView closeBtn = view.findViewById(R.id.close_btn);
                if (closeBtn != null) {
                    id = R.id.description_title;
                    TextView descriptionTitle = view.findViewById(R.id.description_title);
                    if (descriptionTitle != null) {
                        id = R.id.error_tv;
                        TextView errorTv = view.findViewById(R.id.error_tv);
                        if (errorTv != null) {
                            id = R.id.ok_btn;
                            ImageView okBtn = view.findViewById(R.id.ok_btn);
                            if (okBtn != null) {
                                id = R.id.quests_rv;
                                RecyclerView questsRv = view.findViewById(R.id.quests_rv);
                                if (questsRv != null) {
                                    id = R.id.title_separator;
                                    View titleSeparator = view.findViewById(R.id.title_separator);
                                    if (titleSeparator != null) {
                                        // The cast needs the inflated layout's root to be a
                                        // ConstraintLayout, otherwise a ClassCastException is
                                        // thrown here.
                                        binding = new CreateQuestBottomSheetBinding((ConstraintLayout) view,
                                                addNewQuestBtn, bottomInfo, closeBtn, descriptionTitle, errorTv, okBtn,
                                                questsRv, titleSeparator);
                                        ConstraintLayout root = binding.root;

                                        // Shows the add button only while fewer than three quests are listed
                                        final class QuestCountListener extends Lambda<Unit>
                                                implements Function1<Integer, Unit> {
                                            QuestCountListener() {
                                                // The 1 matches the single Integer parameter of invoke.
                                                super(1);
                                            }

                                            @Override
                                            public Unit invoke(Integer count) {
                                                // Both branches pick the same button and differ only
                                                // in visibility: a count of 2 gives VISIBLE, and a
                                                // count of 3 or more gives GONE; a null count throws
                                                // on intValue.
                                                ImageView button;
                                                int visibility;
                                                // The limit of three must match the size() > 2 check
                                                // in QuestSheetClickHandler, or the two places
                                                // disagree on when the button hides.
                                                if (count.intValue() < 3) {
                                                    button = binding.addNewQuestBtn;
                                                    visibility = View.VISIBLE;
                                                } else {
                                                    button = binding.addNewQuestBtn;
                                                    visibility = View.GONE;
                                                }
                                                button.setVisibility(visibility);
                                                return Unit.INSTANCE;
                                            }
                                        }

                                        // The adapter gets the count callback, so it can report
                                        // quest counts back and drive the add button's visibility.
                                        NewQuestAdapter questAdapter = new NewQuestAdapter(new QuestCountListener());
                                        RecyclerView questsRecycler = binding.questsRv;
                                        questsRecycler.setAdapter(questAdapter);
                                        List<NewVideoQuestData> quests = this.questList;
                                        // Clearing before addAll means rebuilding the view
                                        // replaces the adapter's rows rather than appending a
                                        // second copy of questList.
                                        questAdapter.quests.clear();
                                        questAdapter.quests.addAll(quests);
                                        // An empty starting list still shows one editable blank
                                        // row; if its title stays empty, the OK handler drops it
                                        // again.
                                        if (questAdapter.quests.isEmpty()) {
                                            questAdapter.quests.add(new NewVideoQuestData("", "", ""));
                                        }
                                        // The whole list was replaced, so a full data-set change
                                        // is signalled instead of ranged inserts.
                                        questAdapter.notifyDataSetChanged();
                                        // Kind 0 appends a blank quest, and kind 1 collects the
                                        // titled quests for questListener; both work on the same
                                        // adapter instance.
                                        binding.addNewQuestBtn.setOnClickListener(
                                                new QuestSheetClickHandler(0, this, questAdapter));
                                        binding.okBtn.setOnClickListener(
                                                new QuestSheetClickHandler(1, this, questAdapter));
                                        // Close only dismisses, so any edits made in the sheet are
                                        // discarded without reaching questListener.
                                        binding.closeBtn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public final void onClick(View clicked) {
                                                CreateQuestSheet.this.dismiss();
                                            }
                                        });
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; getResourceName turns the
        // stored id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public CreateQuestSheet(List<NewVideoQuestData> questList,
                            Function1<? super List<NewVideoQuestData>, Unit> getQuestListener) {
        super();
        this.questList = questList;
        // The unchecked cast only narrows the generic type so the listener fits the field; at
        // runtime it is the same object.
        this.questListener = (Function1<List<NewVideoQuestData>, Unit>) (Function1) getQuestListener;
    }
}
