package app.ui;

import com.drabetec.tiktak.view.StudentAnswerFragment;

import app.model.FileData;
import app.model.QuestWithUserAnswer;

public final class AnswersLoadedCallback extends v.o.c.h implements v.o.b.l<FileData, v.j> {
    public final StudentAnswerFragment fragment;

    /**
     * Only the fragment is kept; the quest argument is not stored.
     */
    public AnswersLoadedCallback(StudentAnswerFragment studentAnswerFragment, QuestWithUserAnswer questWithUserAnswer) {
        super(1);
        this.fragment = studentAnswerFragment;
    }

    /**
     * For the given file, storage permission is requested first. The download runs in
     * DownloadFileCallback only after the permission result is reported.
     */
    @Override
    public v.j e(FileData fileData) {
        FileData fileData2 = fileData;
        v.o.c.g_2.e(fileData2, "it");
        StudentAnswerFragment studentAnswerFragment = this.fragment;
        int defaultIndex = StudentAnswerFragment.DEFAULT_INDEX;
        studentAnswerFragment.requestWriteStoragePermission(new DownloadFileCallback(studentAnswerFragment, fileData2));
        return v.j.a;
    }
}
