/*
 * Inflates user_answer_layout into a vertical linear layout and binds its nine child views into a
 * QuestItemBinding. The constructor looks the views up one at a time in a fixed order, and the
 * first one missing ends the search; the resource name of its id goes into the thrown
 * NullPointerException. getBinding returns the stored binding and fails if it is null.
 */
package app.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yapsapp.aos.R;

import app.databinding.QuestItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class UserAnswerView extends LinearLayoutCompat {
    public QuestItemBinding binding;

    public UserAnswerView(Context context) {
        super(context);
        // Passing this view as the root makes the inflated views its children, so the findViewById
        // calls below search them.
        LayoutInflater.from(context).inflate(R.layout.user_answer_layout, this);
        // Id of the view currently looked up, reported when it is missing.
        int missingId = R.id.answer_header_tv;
        TextView answerHeader = findViewById(R.id.answer_header_tv);
        if (answerHeader != null) {
            // missingId moves forward before each lookup, so if answer_icon_iv is absent the
            // exception names answer_icon_iv, not answer_header_tv.
            missingId = R.id.answer_icon_iv;
            ImageView answerIcon = findViewById(R.id.answer_icon_iv);
            if (answerIcon != null) {
                missingId = R.id.answer_tv;
                TextView answerText = findViewById(R.id.answer_tv);
                if (answerText != null) {
                    missingId = R.id.file_cv;
                    ConstraintLayout fileLayout = findViewById(R.id.file_cv);
                    if (fileLayout != null) {
                        missingId = R.id.file_name_link_tv;
                        TextView fileNameLink = findViewById(R.id.file_name_link_tv);
                        if (fileNameLink != null) {
                            missingId = R.id.mime_type_iv;
                            ImageView mimeTypeIcon = findViewById(R.id.mime_type_iv);
                            if (mimeTypeIcon != null) {
                                missingId = R.id.quest_title_tv;
                                TextView questTitle = findViewById(R.id.quest_title_tv);
                                if (questTitle != null) {
                                    missingId = R.id.tasks_header_tv;
                                    TextView tasksHeader = findViewById(R.id.tasks_header_tv);
                                    if (tasksHeader != null) {
                                        missingId = R.id.tasks_icon_iv;
                                        ImageView tasksIcon = findViewById(R.id.tasks_icon_iv);
                                        if (tasksIcon != null) {
                                            // The argument order must match QuestItemBinding's
                                            // constructor; this view itself is passed as the root.
                                            this.binding = new QuestItemBinding(this, answerHeader, answerIcon, answerText, fileLayout,
                                                    fileNameLink, mimeTypeIcon, questTitle, tasksHeader, tasksIcon);
                                            setOrientation(LinearLayoutCompat.VERTICAL);
                                            // Returning here skips the throw below; a failed null
                                            // check at any level falls through to it.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the name in package:type/entry form, which is clearer in the
        // message than the numeric id.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private final QuestItemBinding getBinding() {
        QuestItemBinding questItemBinding = this.binding;
        // Throws NullPointerException if binding is null; the constructor either sets it or
        // throws, so it stays set unless the public field is reassigned.
        Intrinsics.checkNotNull(questItemBinding);
        return questItemBinding;
    }
}
