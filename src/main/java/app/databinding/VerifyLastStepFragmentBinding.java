/*
 * Gives the final sign-up step typed references to its title, info and feedback texts, the name
 * and TCKN input layouts and the save button. The constructor assigns each field once from its
 * position, so swapping two arguments of the same type at a call site swaps the views without any
 * error.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the last sign-up step (verify_last_step_fragment); fields are final.
 */
public final class VerifyLastStepFragmentBinding {
    public final TextView titleLastStepTv;

    /**
     * A TextView that serves as the save button.
     */
    public final TextView saveVerifyBtn;

    public final ConstraintLayout rootLayout;

    public final TextView feedbackTv;

    public final TextView infoLastStepTv;

    /**
     * These are the input layouts, not the edit texts, so the typed value is reached through each
     * layout's EditText.
     */
    public final TextInputLayout nameTil;

    public final TextInputLayout tcknTil;

    /**
     * The first TextInputLayout is the name field and the second the TCKN field; textView,
     * textView2, textView3 and textView4 map to feedback, info, save button and title.
     */
    public VerifyLastStepFragmentBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, LinearLayout linearLayout, ImageView imageView, TextInputLayout textInputLayout, TextView textView3, TextInputLayout textInputLayout2, TextView textView4) {
        rootLayout = constraintLayout;
        feedbackTv = textView;
        infoLastStepTv = textView2;
        nameTil = textInputLayout;
        saveVerifyBtn = textView3;
        tcknTil = textInputLayout2;
        titleLastStepTv = textView4;
    }
}
