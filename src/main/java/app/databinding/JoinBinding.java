/*
 * Holds the root, the cancel and join buttons, the code input and the error text of the join
 * dialog. The buttons container and the write-code description text are arguments without fields.
 */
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

    public JoinBinding(ConstraintLayout root, LinearLayout buttonsLl, TextView cancelBtn, EditText codeEt, TextView errorTv, TextView joinBtn, TextView writeCodeDescriptionTv) {
        rootLayout = root;
        // cancelBtn, errorTv and joinBtn are all TextViews, so only argument order tells the two
        // buttons and the error text apart.
        this.cancelBtn = cancelBtn;
        this.codeEt = codeEt;
        this.errorTv = errorTv;
        this.joinBtn = joinBtn;
    }
}
