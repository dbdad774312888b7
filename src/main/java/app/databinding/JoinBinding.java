package app.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the join-by-code dialog (join_group_fragment).
 */
public final class JoinBinding {
    public final ConstraintLayout rootLayout;

    public final TextView cancelBtn;

    public final EditText codeEt;

    public final TextView errorTv;

    public final TextView joinBtn;

    public JoinBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView textView, EditText editText, TextView textView2, TextView textView3, TextView textView4) {
        rootLayout = constraintLayout;
        cancelBtn = textView;
        codeEt = editText;
        errorTv = textView2;
        joinBtn = textView3;
    }
}
