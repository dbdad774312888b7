/*
 * Shows a list of quests in a RecyclerView, with one row layout filled differently for teachers
 * and students. onCreateViewHolder inflates the row and builds its binding, QuestViewHolder caches
 * the child views and forwards row clicks, and onBindViewHolder stores the QuestData on the holder
 * before filling the views. That stored questData is the state shared between binding and the
 * click listener, so a click only works after a bind. Row backgrounds step with position: row 0
 * uses the 25 shade, row 1 the 50 shade and every later row the 75 shade.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.QuestLayoutInPostBinding;
import com.drabetec.tiktak.model.QuestData;
import com.yapsapp.aos.R;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class QuestAdapter extends RecyclerView.Adapter {
    /**
     * Shown as the point value on every student row; it is one value for the whole adapter, not
     * read from QuestData.
     */
    public final long pointsPerQuest;
    public final boolean isTeacher;
    /**
     * getItemCount and onBindViewHolder read this list directly, so replacing it does not by
     * itself notify the RecyclerView.
     */
    public List<QuestData> quests;
    /**
     * Every row click calls this with the clicked row's QuestData, whichever role is active.
     */
    public final Function1<QuestData, Unit> onQuestClick;

    /**
     * An inner class, so its click listener can read the adapter's isTeacher and onQuestClick.
     */
    public final class QuestViewHolder extends RecyclerView.ViewHolder {
        public final QuestLayoutInPostBinding binding;
        public final TextView completeCountTv;
        public final ImageView doneIcon;
        public final TextView pointTv;
        public final ConstraintLayout questLayout;
        /**
         * Set by onBindViewHolder and null until the first bind; a click before that throws the
         * Kotlin uninitialized-property exception.
         */
        public QuestData questData;
        public final TextView questTv;
        public final TextView statusTv;
        public final LinearLayout teacherStatusLay;

        public QuestViewHolder(QuestLayoutInPostBinding questLayoutInPostBinding) {
            super(questLayoutInPostBinding.root);
            Intrinsics.checkNotNullParameter(questLayoutInPostBinding, "itemBinding");
            this.binding = questLayoutInPostBinding;
            // The listener is attached once, when the holder is created, and reads questData at
            // click time. A recycled holder therefore reports the quest it is currently bound to.
            questLayoutInPostBinding.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    QuestAdapter adapter = QuestAdapter.this;
                    // Both branches do the same thing: they pass questData to onQuestClick.
                    if (adapter.isTeacher) {
                        Function1<QuestData, Unit> listener = adapter.onQuestClick;
                        QuestData questData = QuestViewHolder.this.questData;
                        if (questData != null) {
                            listener.invoke(questData);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("questData");
                            throw null;
                        }
                    } else {
                        Function1<QuestData, Unit> listener = adapter.onQuestClick;
                        QuestData questData = QuestViewHolder.this.questData;
                        if (questData != null) {
                            listener.invoke(questData);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("questData");
                            throw null;
                        }
                    }
                }
            });
            TextView textView = questLayoutInPostBinding.questTv;
            Intrinsics.checkNotNullExpressionValue(textView, "itemBinding.questTv");
            this.questTv = textView;
            TextView studentQuestStatusTv = questLayoutInPostBinding.studentQuestStatusTv;
            Intrinsics.checkNotNullExpressionValue(studentQuestStatusTv, "itemBinding.studentQuestStatusTv");
            this.statusTv = studentQuestStatusTv;
            TextView questPointTv = questLayoutInPostBinding.questPointTv;
            Intrinsics.checkNotNullExpressionValue(questPointTv, "itemBinding.questPointTv");
            this.pointTv = questPointTv;
            ConstraintLayout constraintLayout = questLayoutInPostBinding.questLayoutCl;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "itemBinding.questLayoutCl");
            this.questLayout = constraintLayout;
            LinearLayout linearLayout = questLayoutInPostBinding.teacherQuestStatusLay;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "itemBinding.teacherQuestStatusLay");
            this.teacherStatusLay = linearLayout;
            TextView teacherUserCompleteCountTv = questLayoutInPostBinding.teacherUserCompleteCountTv;
            Intrinsics.checkNotNullExpressionValue(teacherUserCompleteCountTv, "itemBinding.teacherUserCompleteCountTv");
            this.completeCountTv = teacherUserCompleteCountTv;
            ImageView imageView = questLayoutInPostBinding.doneQuestIv;
            Intrinsics.checkNotNullExpressionValue(imageView, "itemBinding.doneQuestIv");
            this.doneIcon = imageView;
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the current list size, so an empty list shows no rows.
        return this.quests.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestViewHolder questViewHolder = (QuestViewHolder) holder;
        Intrinsics.checkNotNullParameter(questViewHolder, "viewHolder");
        QuestData questData = this.quests.get(position);
        Intrinsics.checkNotNullParameter(questData, "qd");
        // Stored first because both the teacher and student branches read the quest back from the
        // holder.
        questViewHolder.questData = questData;
        questViewHolder.questTv.setText(questData.title);
        // For example, a pointsPerQuest of 10 is shown as the text "10".
        questViewHolder.pointTv.setText(String.valueOf(this.pointsPerQuest));
        // The starting value is the 50 shade, which only position 1 keeps; positions 0 and 2 or
        // higher overwrite it below.
        int colorRes = R.color.transparent_black_50;
        // Teachers get the completion block in place of the point section and status text.
        if (this.isTeacher) {
            LinearLayout questPointLl = questViewHolder.binding.questPointLl;
            Intrinsics.checkNotNullExpressionValue(questPointLl, "itemBinding.questPointLl");
            questPointLl.setVisibility(View.GONE);
            questViewHolder.statusTv.setVisibility(View.GONE);
            questViewHolder.teacherStatusLay.setVisibility(View.VISIBLE);
            ImageView imageView = questViewHolder.doneIcon;
            QuestData questData2 = questViewHolder.questData;
            if (questData2 != null) {
                // The complete icon appears only when the completed count equals the user count.
                // For example, 3 of 5 shows the plain task icon and 5 of 5 shows the complete
                // icon; 0 of 0 also counts as complete.
                imageView.setImageResource(questData2.numberOfCompletedQuests == questData2.numberOfUsers ? R.drawable.ic_task_complete_v1 : R.drawable.ic_task_v1);
                TextView textView = questViewHolder.completeCountTv;
                StringBuilder sb = new StringBuilder();
                QuestData questData3 = questViewHolder.questData;
                if (questData3 != null) {
                    sb.append(questData3.numberOfCompletedQuests);
                    sb.append('/');
                    QuestData questData4 = questViewHolder.questData;
                    if (questData4 != null) {
                        sb.append(questData4.numberOfUsers);
                        // Written as "completed/users", for example "3/5".
                        textView.setText(sb.toString());
                        View view = questViewHolder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view, "itemView");
                        Context context = view.getContext();
                        // Position 0 gets the 25 shade, position 1 keeps the 50 shade, and
                        // positions 2, 3, 4 and beyond all share the 75 shade.
                        if (position == 0) {
                            colorRes = R.color.transparent_black_25;
                        } else if (position != 1) {
                            colorRes = R.color.transparent_black_75;
                        }
                        view.setBackgroundColor(ContextCompat.getColor(context, colorRes));
                        // Returning here keeps the student layout code below from running for
                        // teacher rows.
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("questData");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("questData");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("questData");
            throw null;
        }
        // Student rows show the points section and status text and hide the teacher block, and
        // each visibility is set again on every bind.
        LinearLayout questPointLl = questViewHolder.binding.questPointLl;
        Intrinsics.checkNotNullExpressionValue(questPointLl, "itemBinding.questPointLl");
        questPointLl.setVisibility(View.VISIBLE);
        questViewHolder.statusTv.setVisibility(View.VISIBLE);
        questViewHolder.teacherStatusLay.setVisibility(View.GONE);
        QuestData questData5 = questViewHolder.questData;
        if (questData5 != null) {
            if (questData5.isCompleted) {
                // doneIcon visibility is set in both the completed and the not-completed branch,
                // so a recycled holder never keeps the icon from its previous quest.
                questViewHolder.doneIcon.setVisibility(View.VISIBLE);
                questViewHolder.statusTv.setText("YAP•tım");
                // Completed quests also tint the inner quest layout green, separately from the
                // position-based green on the outer item view below.
                questViewHolder.questLayout.setBackgroundResource(R.color.transparent_green);
                View view = questViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                Context context = view.getContext();
                if (position != 0) {
                    // Position 0 gets the green 25 shade, position 1 green 50, and any later
                    // position green 75.
                    colorRes = position != 1 ? R.color.transparent_green_75 : R.color.transparent_green_50;
                } else {
                    colorRes = R.color.transparent_green_25;
                }
                view.setBackgroundColor(ContextCompat.getColor(context, colorRes));
                return;
            }
            // A quest that is not completed gets no done icon and the black shade steps used in
            // the teacher branch.
            questViewHolder.doneIcon.setVisibility(View.GONE);
            questViewHolder.statusTv.setText("YAP•");
            View view = questViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            Context context = view.getContext();
            if (position == 0) {
                colorRes = R.color.transparent_black_25;
            } else if (position != 1) {
                colorRes = R.color.transparent_black_75;
            }
            view.setBackgroundColor(ContextCompat.getColor(context, colorRes));
            return;
        }
        // Reached only if the holder's questData is null right after it was assigned.
        Intrinsics.throwUninitializedPropertyAccessException("questData");
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quest_layout_in_post, viewGroup, false);
        // missingId is updated before each lookup, so the exception below names the first child id
        // that was not found; the lookups stop at that point.
        int missingId = R.id.done_quest_iv;
        ImageView doneQuestIv = view.findViewById(R.id.done_quest_iv);
        if (doneQuestIv != null) {
            // The root view itself is cast to ConstraintLayout and passed to the binding in two
            // argument positions.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            missingId = R.id.quest_point_ll;
            LinearLayout questPointLl = view.findViewById(R.id.quest_point_ll);
            if (questPointLl != null) {
                missingId = R.id.quest_point_tv;
                TextView questPointTv = view.findViewById(R.id.quest_point_tv);
                if (questPointTv != null) {
                    missingId = R.id.quest_star_icon;
                    // Every id looked up here is required, including ones the holder never stores,
                    // such as the star icon and right_view_ll; missing any of them aborts
                    // creation.
                    ImageView questStarIcon = view.findViewById(R.id.quest_star_icon);
                    if (questStarIcon != null) {
                        missingId = R.id.quest_tv;
                        TextView questTv = view.findViewById(R.id.quest_tv);
                        if (questTv != null) {
                            missingId = R.id.right_view_ll;
                            LinearLayout rightViewLl = view.findViewById(R.id.right_view_ll);
                            if (rightViewLl != null) {
                                missingId = R.id.student_quest_status_tv;
                                TextView studentQuestStatusTv = view.findViewById(R.id.student_quest_status_tv);
                                if (studentQuestStatusTv != null) {
                                    missingId = R.id.teacher_quest_status_lay;
                                    LinearLayout teacherQuestStatusLay = view.findViewById(R.id.teacher_quest_status_lay);
                                    if (teacherQuestStatusLay != null) {
                                        missingId = R.id.teacher_user_complete_count_tv;
                                        TextView teacherUserCompleteCountTv = view.findViewById(R.id.teacher_user_complete_count_tv);
                                        if (teacherUserCompleteCountTv != null) {
                                            QuestLayoutInPostBinding questLayoutInPostBinding = new QuestLayoutInPostBinding(constraintLayout, doneQuestIv, constraintLayout, questPointLl, questPointTv, questStarIcon, questTv, rightViewLl, studentQuestStatusTv, teacherQuestStatusLay, teacherUserCompleteCountTv);
                                            return new QuestViewHolder(questLayoutInPostBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The list reference is stored as given, so changes the caller makes to it show up in
     * getItemCount and binding.
     */
    public QuestAdapter(long pointsPerQuest, boolean isTeacher, List<QuestData> videoQuestList, Function1<? super QuestData, Unit> questClickListener) {
        Intrinsics.checkNotNullParameter(videoQuestList, "videoQuestList");
        Intrinsics.checkNotNullParameter(questClickListener, "questClickListener");
        this.pointsPerQuest = pointsPerQuest;
        this.isTeacher = isTeacher;
        this.quests = videoQuestList;
        // The cast narrows the contravariant Kotlin function type so it fits the field; only
        // QuestData values are ever passed to it.
        this.onQuestClick = (Function1<QuestData, Unit>) questClickListener;
    }
}
