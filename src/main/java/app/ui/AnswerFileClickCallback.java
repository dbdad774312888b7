/*
 * Kotlin function object invoked with the FileData a student taps in the answer view. It starts
 * the download by asking StudentAnswerFragment for write storage permission and passing an
 * AnswerFileDownloader, which later runs with the grant result.
 */
package app.ui;

import com.drabetec.tiktak.view.StudentAnswerFragment;

import app.model.FileData;
import app.model.QuestWithUserAnswer;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerFileClickCallback extends Lambda<Unit> implements Function1<FileData, Unit> {
    public final StudentAnswerFragment fragment;

    /**
     * Only the fragment is kept; the quest argument is not stored.
     */
    public AnswerFileClickCallback(StudentAnswerFragment studentAnswerFragment, QuestWithUserAnswer questWithUserAnswer) {
        // super(1) gives Lambda an arity of 1, matching Function1's single parameter.
        super(1);
        this.fragment = studentAnswerFragment;
    }

    /**
     * For the given file, storage permission is requested first. The download runs in
     * AnswerFileDownloader only after the permission result is reported.
     */
    @Override
    public Unit invoke(FileData fileData) {
        Intrinsics.checkNotNullParameter(fileData, "it");
        StudentAnswerFragment studentAnswerFragment = this.fragment;
        // A new AnswerFileDownloader is built per tap, so each request carries its own file.
        studentAnswerFragment.requestWriteStoragePermission(new AnswerFileDownloader(studentAnswerFragment, fileData));
        return Unit.INSTANCE;
    }
}
