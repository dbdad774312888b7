/*
 * Called with a comment, it makes that comment the fragment's reply target and fills the comment
 * input with a mention of the comment's author, with the cursor at the end. The fragment's
 * textWatcher is detached around the change and reattached afterward, so the text set here does
 * not reach that watcher.
 */
package app.ui;

import android.text.Editable;
import android.widget.EditText;

import app.databinding.CommentBottomSheetFragmentBinding;
import app.model.CommentData;
import app.model.UserData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MentionInsertCallback extends Lambda<Unit> implements Function1<CommentData, Unit> {
    public final CommentBottomSheetFragment fragment;

    public MentionInsertCallback(CommentBottomSheetFragment commentBottomSheetFragment) {
        // Arity 1 matches the single CommentData argument of invoke.
        super(1);
        this.fragment = commentBottomSheetFragment;
    }

    @Override
    public Unit invoke(CommentData commentData) {
        Intrinsics.checkNotNullParameter(commentData, "cd");
        CommentBottomSheetFragment commentBottomSheetFragment = this.fragment;
        // Stored first because the mention below is read back from replyTarget.
        commentBottomSheetFragment.replyTarget = commentData;
        CommentBottomSheetFragmentBinding commentBottomSheetFragmentBinding = commentBottomSheetFragment.binding;
        Intrinsics.checkNotNull(commentBottomSheetFragmentBinding);
        commentBottomSheetFragmentBinding.addedCommentEt.removeTextChangedListener(this.fragment.textWatcher);
        CommentData replyTarget = this.fragment.replyTarget;
        Intrinsics.checkNotNull(replyTarget);
        UserData userData = replyTarget.userData;
        // Throws when the comment carries no user data.
        Intrinsics.checkNotNull(userData);
        String mention = "@" + userData.name + " ";
        CommentBottomSheetFragmentBinding commentBottomSheetFragmentBinding2 = this.fragment.binding;
        Intrinsics.checkNotNull(commentBottomSheetFragmentBinding2);
        EditText editText = commentBottomSheetFragmentBinding2.addedCommentEt;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.addedCommentEt");
        Intrinsics.checkNotNullParameter(mention, "$this$toEditable");
        Editable newEditable = Editable.Factory.getInstance().newEditable(mention);
        Intrinsics.checkNotNullExpressionValue(newEditable, "Editable.Factory.getInstance().newEditable(this)");
        // Replaces whatever was typed; with name "x" the input becomes "@x ".
        editText.setText(newEditable);
        CommentBottomSheetFragmentBinding commentBottomSheetFragmentBinding3 = this.fragment.binding;
        Intrinsics.checkNotNull(commentBottomSheetFragmentBinding3);
        EditText editText2 = commentBottomSheetFragmentBinding3.addedCommentEt;
        CommentBottomSheetFragmentBinding commentBottomSheetFragmentBinding4 = this.fragment.binding;
        Intrinsics.checkNotNull(commentBottomSheetFragmentBinding4);
        // The cursor goes after the trailing space, for example position 3 for "@x ", so typing
        // continues the reply.
        editText2.setSelection(commentBottomSheetFragmentBinding4.addedCommentEt.length());
        CommentBottomSheetFragmentBinding commentBottomSheetFragmentBinding5 = this.fragment.binding;
        Intrinsics.checkNotNull(commentBottomSheetFragmentBinding5);
        // Reattached only after both the text and the selection are set, so neither change reaches
        // the watcher.
        commentBottomSheetFragmentBinding5.addedCommentEt.addTextChangedListener(this.fragment.textWatcher);
        return Unit.INSTANCE;
    }
}
