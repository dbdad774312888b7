package app.ui;

import android.text.Editable;
import android.widget.EditText;

import app.databinding.SearchBarBinding;
import app.model.CommentData;
import app.model.UserData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MentionInsertCallback extends Lambda<Unit> implements Function1<CommentData, Unit> {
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
    public Unit invoke(CommentData commentData) {
        Intrinsics.checkNotNullParameter(commentData, "cd");
        CommentBottomSheetFragment commentBottomSheetFragment = this.fragment;
        commentBottomSheetFragment.replyTarget = commentData;
        SearchBarBinding searchBarBinding = commentBottomSheetFragment.binding;
        Intrinsics.checkNotNull(searchBarBinding);
        searchBarBinding.searchField.removeTextChangedListener(this.fragment.textWatcher);
        CommentData replyTarget = this.fragment.replyTarget;
        Intrinsics.checkNotNull(replyTarget);
        UserData userData = replyTarget.userData;
        Intrinsics.checkNotNull(userData);
        // For example, the name "x" gives "@x ". The trailing space lets typing continue after the
        // mention.
        String mention = "@" + userData.name + " ";
        SearchBarBinding searchBarBinding2 = this.fragment.binding;
        Intrinsics.checkNotNull(searchBarBinding2);
        EditText editText = searchBarBinding2.searchField;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.addedCommentEt");
        Intrinsics.checkNotNullParameter(mention, "$this$toEditable");
        Editable newEditable = Editable.Factory.getInstance().newEditable(mention);
        Intrinsics.checkNotNullExpressionValue(newEditable, "Editable.Factory.getInstance().newEditable(this)");
        editText.setText(newEditable);
        SearchBarBinding searchBarBinding3 = this.fragment.binding;
        Intrinsics.checkNotNull(searchBarBinding3);
        EditText editText2 = searchBarBinding3.searchField;
        SearchBarBinding searchBarBinding4 = this.fragment.binding;
        Intrinsics.checkNotNull(searchBarBinding4);
        // The cursor is moved to the end so new input follows the mention.
        editText2.setSelection(searchBarBinding4.searchField.length());
        SearchBarBinding searchBarBinding5 = this.fragment.binding;
        Intrinsics.checkNotNull(searchBarBinding5);
        searchBarBinding5.searchField.addTextChangedListener(this.fragment.textWatcher);
        return Unit.INSTANCE;
    }
}
