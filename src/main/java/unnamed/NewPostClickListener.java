/*
 * Handles clicks on the new post screen's buttons, choosing one action on the fragment's post
 * draft by kind. Kind 0 opens the difficulty sheet and kind 1 the video quest sheet. Kind 2 opens
 * a date picker, kind 3 a document picker, and kind 4 either group selection or submission. Picker
 * results come back to the fragment under request codes 31 and 101, and the fragment itself is the
 * date listener. Any kind above 4 throws NullPointerException.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import app.ui.CreateQuestSheet;
import app.ui.DifficultySelectorSheet;
import app.ui.QuestListSelectedHandler;
import app.ui.DifficultySelectedHandler;
import app.util.ViewUtilsKt;

import com.drabetec.tiktak.activities.GroupSelectActivity;
import com.drabetec.tiktak.view.NewPostFragment;
import com.yapsapp.aos.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class NewPostClickListener implements View.OnClickListener {
	public final int kind;
	public final Object target;

	public NewPostClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		// kind selects which button of the new post screen was clicked
		int kind = this.kind;
		if (kind != 0) {
			if (kind != 1) {
				boolean noGroupSelected = true;
				if (kind != 2) {
					if (kind != 3) {
						if (kind == 4) {
							NewPostFragment newPostFragment = (NewPostFragment) this.target;
							if (newPostFragment.getViewModel().postDraft.groupId.length() != 0) {
								noGroupSelected = false;
							}
							// With an empty groupId the post is not submitted: the group picker
							// opens under request code 31 and this click ends there.
							if (noGroupSelected) {
								NewPostFragment fragment = (NewPostFragment) this.target;
								Objects.requireNonNull(fragment);
								fragment.startActivityForResult(new Intent(fragment.requireContext(), GroupSelectActivity.class), 31);
								return;
							}
							((NewPostFragment) this.target).submitPost();
						} else {
							throw null;
						}
					} else {
						NewPostFragment newPostFragment = (NewPostFragment) this.target;
						// Attachments are capped at three. With 0 to 2 files the document picker
						// opens; with 3 or more a snackbar is shown instead.
						if (newPostFragment.getViewModel().postDraft.files.size() < 3) {
							Fragment fragment = (NewPostFragment) this.target;
							Objects.requireNonNull(fragment);
							Intent intent = new Intent();
							intent.setAction("android.intent.action.OPEN_DOCUMENT");
							intent.addCategory("android.intent.category.OPENABLE");
							// The intent type is one wildcard, and the allowed document and image
							// kinds are listed through the MIME types extra.
							intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"application/pdf", "application/doc", "application/docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "image/*", "application/msword"});
							intent.setType("*/*");
							fragment.startActivityForResult(intent, 101);
							return;
						}
						ViewUtilsKt.showSnackFromResource((NewPostFragment) this.target, R.string.you_can_add_only_3_file, 2);
					}
				} else {
					NewPostFragment newPostFragment = (NewPostFragment) this.target;
					Objects.requireNonNull(newPostFragment);
					Calendar instance = Calendar.getInstance();
					Intrinsics.checkNotNullExpressionValue(instance, "Calendar.getInstance()");
					// Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The month is zero-based,
					// as DatePickerDialog expects, so the dialog opens on today.
					int year = instance.get(1);
					int month = instance.get(2);
					int day = instance.get(5);
					// The earliest selectable moment is now plus 10800000 ms, three hours ahead,
					// so after 21:00 the minimum moves to the next day.
					long time = new Date().getTime() + 10800000;
					DatePickerDialog datePickerDialog = new DatePickerDialog(newPostFragment.requireContext(), R.style.TimePickerTheme, newPostFragment, year, month, day);
					DatePicker datePicker = datePickerDialog.getDatePicker();
					Intrinsics.checkNotNullExpressionValue(datePicker, "datePickerDialog.datePicker");
					// The latest selectable date is now plus 1209600000 ms, which is 14 days.
					datePicker.setMaxDate(new Date().getTime() + 1209600000);
					DatePicker datePicker2 = datePickerDialog.getDatePicker();
					Intrinsics.checkNotNullExpressionValue(datePicker2, "datePickerDialog.datePicker");
					datePicker2.setMinDate(time);
					datePickerDialog.show();
					// The positive button exists only after show(), so its text colour, opaque
					// black, must be set afterwards.
					datePickerDialog.getButton(-1).setTextColor(-16777216);
				}
			} else {
				NewPostFragment newPostFragment = (NewPostFragment) this.target;
				new CreateQuestSheet(newPostFragment.getViewModel().postDraft.videoQuests, new QuestListSelectedHandler((NewPostFragment) this.target)).show(((NewPostFragment) this.target).getChildFragmentManager(), "create_quest_fragment");
			}
		} else {
			NewPostFragment newPostFragment = (NewPostFragment) this.target;
			// questPoint is truncated to an int to preselect the current difficulty in the sheet.
			int difficulty = (int) newPostFragment.getViewModel().postDraft.questPoint;
			new DifficultySelectorSheet(difficulty, new DifficultySelectedHandler((NewPostFragment) this.target)).show(((NewPostFragment) this.target).getChildFragmentManager(), "select_difficulty_fragment");
		}
	}
}
