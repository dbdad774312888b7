/*
 * Shows a post's comments in a bottom sheet and writes new comments and replies to Firebase
 * Realtime Database. onCreateView builds the binding and adapter, then wires the text watcher and
 * the send button. onViewCreated mirrors the view model's comments LiveData into the adapter. The
 * public replyTarget field decides where sendComment writes: the text watcher clears it once the
 * mention prefix is gone, and sendComment reads it and then clears it. sendComment reads binding,
 * so it only works after onCreateView.
 */
package app.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapters.CommentAdapter;
import app.databinding.CommentBottomSheetFragmentBinding;
import app.group.base.BaseBottomSheet;
import app.model.CommentData;
import app.viewmodel.PostCommentsViewModel;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.yapsapp.aos.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The comments of one post (PostComments/{postId}): the list with one level of answers, a field to
 * comment, a reply that starts with "@name ", and likes.
 */
public final class CommentBottomSheetFragment extends BaseBottomSheet {
    public CommentBottomSheetFragmentBinding binding;
    public CommentData replyTarget;
    public CommentAdapter adapter;

    /**
     * The view model is created on the first getViewModel call, not at construction. Later calls
     * return that same instance.
     */
    private final Lazy<PostCommentsViewModel> viewModel = LazyKt.lazy(() ->
            new androidx.lifecycle.ViewModelProvider(this).get(PostCommentsViewModel.class));

    /** Typing away the "@name " mention turns a reply back into a comment. */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: with a reply target named Ann, "@Ann hi" keeps the reply, but deleting to
            // "@An hi" drops it, so the next send goes to the top level. A target without userData
            // is never cleared here.
            if (replyTarget != null && replyTarget.userData != null && !s.toString().startsWith("@" + replyTarget.userData.name)) {
                replyTarget = null;
            }
        }
    };

    public final PostCommentsViewModel getViewModel() {
        return viewModel.getValue();
    }

    public final String getUserId() {
        return getUserIdValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.comment_bottom_sheet_fragment, container, false);
        // Views are looked up by ID and passed in the binding constructor's parameter order. The
        // inflated root must be a ConstraintLayout, or the cast throws.
        binding = new CommentBottomSheetFragmentBinding((ConstraintLayout) view, view.findViewById(R.id.comments_header_cl),
                view.findViewById(R.id.added_comment_et), view.findViewById(R.id.send_comment_btn),
                view.findViewById(R.id.add_comment_ll), view.findViewById(R.id.no_comment_tv),
                view.findViewById(R.id.comments_title_tv), view.findViewById(R.id.comments_rv),
                view.findViewById(R.id.add_comment_cl));
        // MentionInsertCallback and CommentLikeToggle both receive this fragment, so adapter
        // events can act on its state.
        adapter = new CommentAdapter(getUserId(), false, new MentionInsertCallback(this), new CommentLikeToggle(this));
        binding.commentsRv.setAdapter(adapter);
        binding.addedCommentEt.addTextChangedListener(textWatcher);
        binding.sendCommentBtn.setOnClickListener(v -> sendComment());
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed. Each
        // emission replaces the whole adapter list and redraws every row.
        getViewModel().comments.observe(getViewLifecycleOwner(), (List<CommentData> comments) -> {
            adapter.comments.clear();
            adapter.comments.addAll(comments);
            adapter.notifyDataSetChanged();
            // An empty list shows the no-comment text, and any comment clears it.
            binding.noCommentTv.setText(comments.isEmpty() ? getString(R.string.home_no_comment) : "");
        });
    }

    /** A reply goes under the answers of its top-level comment; answers have no answers. */
    private void sendComment() {
        String text = binding.addedCommentEt.getText().toString().trim();
        // Whitespace-only input trims to empty and sends nothing. replyTarget and the typed text
        // stay as they are.
        if (text.isEmpty()) {
            return;
        }
        PostCommentsViewModel vm = getViewModel();
        DatabaseReference comments = vm.commentRepository.commentsRef.child(vm.postId);
        if (replyTarget != null) {
            // Example: replying to top-level comment c1 (empty parentCommentId) writes under
            // c1/answers. Replying to answer a5, whose parentCommentId is c1, also writes under
            // c1/answers, which keeps answers one level deep.
            String parentId = replyTarget.parentCommentId.isEmpty() ? replyTarget.id : replyTarget.parentCommentId;
            comments = comments.child(parentId).child("answers");
        }
        Map<String, Object> comment = new HashMap<>();
        comment.put("createdFrom", getUserId());
        comment.put("userComment", text);
        // The server replaces ServerValue.TIMESTAMP with its own time on write, so createdAt does
        // not depend on the device clock.
        comment.put("createdAt", ServerValue.TIMESTAMP);
        // push() makes a new unique key that sorts chronologically. The write result is not
        // observed, so the field resets whatever the outcome.
        comments.push().setValue(comment);
        // Reset after the write so the next comment defaults to the top level. setText("") also
        // runs the text watcher.
        replyTarget = null;
        binding.addedCommentEt.setText("");
        hideKeyboard(binding.addedCommentEt);
    }
}
