package app.ui;

import android.text.Editable;
import android.widget.EditText;

import app.databinding.SearchBarBinding;
import app.model.CommentData;
import app.model.UserData;

public final class MentionInsertCallback extends v.o.c.h implements v.o.b.l<CommentData, v.j> {
    public final CommentBottomSheetFragment fragment;

    public MentionInsertCallback(CommentBottomSheetFragment commentBottomSheetFragment) {
        super(1);
        this.fragment = commentBottomSheetFragment;
    }

    /**
     * The reply target is stored first, and the field text is then replaced with the mention. The
     * text watcher is detached around setText and re-attached afterwards, so this programmatic
     * edit never reaches it. The reply target must have non-null user data.
     */
    @Override
    public v.j e(CommentData commentData) {
        CommentData commentData2 = commentData;
        v.o.c.g_2.e(commentData2, "cd");
        CommentBottomSheetFragment commentBottomSheetFragment = this.fragment;
        commentBottomSheetFragment.replyTarget = commentData2;
        SearchBarBinding searchBarBinding = commentBottomSheetFragment.binding;
        v.o.c.g_2.c(searchBarBinding);
        searchBarBinding.searchField.removeTextChangedListener(this.fragment.textWatcher);
        CommentData commentData3 = this.fragment.replyTarget;
        v.o.c.g_2.c(commentData3);
        UserData userData = commentData3.userData;
        v.o.c.g_2.c(userData);
        // For example, the name "x" gives "@x ". The trailing space lets typing continue after the
        // mention.
        String str = "@" + userData.name + " ";
        SearchBarBinding searchBarBinding2 = this.fragment.binding;
        v.o.c.g_2.c(searchBarBinding2);
        EditText editText = searchBarBinding2.searchField;
        v.o.c.g_2.d(editText, "binding.addedCommentEt");
        v.o.c.g_2.e(str, "$this$toEditable");
        Editable newEditable = Editable.Factory.getInstance().newEditable(str);
        v.o.c.g_2.d(newEditable, "Editable.Factory.getInstance().newEditable(this)");
        editText.setText(newEditable);
        SearchBarBinding searchBarBinding3 = this.fragment.binding;
        v.o.c.g_2.c(searchBarBinding3);
        EditText editText2 = searchBarBinding3.searchField;
        SearchBarBinding searchBarBinding4 = this.fragment.binding;
        v.o.c.g_2.c(searchBarBinding4);
        // The cursor is moved to the end so new input follows the mention.
        editText2.setSelection(searchBarBinding4.searchField.length());
        SearchBarBinding searchBarBinding5 = this.fragment.binding;
        v.o.c.g_2.c(searchBarBinding5);
        searchBarBinding5.searchField.addTextChangedListener(this.fragment.textWatcher);
        return v.j.a;
    }
}
