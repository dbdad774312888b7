/*
 * Runs the password step of sign-up. It builds its view binding by hand and wires every clickable
 * view to a ButtonClickListener carrying an action number. It keeps four acceptance flags that
 * ButtonClickListener and onActivityResult change and that updateCheckBoxes draws. The userType
 * navigation argument selects the teacher or student agreement texts and is also stored as the
 * user role in UserPrefs. The view model's registerError, observed from onActivityCreated, either
 * moves on to verifyLastStepFragment with the same userType or shows the message in a dialog.
 * onCreateView has to run before any click or updateCheckBoxes call, because those read binding
 * and navController.
 */
package com.drabetec.tiktak.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.drabetec.tiktak.activities.AgreementActivity;
import com.drabetec.tiktak.customViews.CustomEditTextWithPlaceholder;
import com.drabetec.tiktak.customViews.HtmlTextView;
import com.yapsapp.aos.R;

import app.group.base.BaseFragment;
import app.databinding.SignUpPasswordFragmentBinding;
import app.camera.video.UserPrefs;
import app.ui.SignUpDialogClickListener;
import app.ui.SignUpPasswordFragmentArgs;
import app.ui.VerifyLastStepFragmentArgs;
import app.viewmodel.SignUpPasswordViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SignUpPasswordFragment extends BaseFragment {
    /**
     * Assigned in onActivityCreated; only its registerError is used in this class.
     */
    public SignUpPasswordViewModel viewModel;
    /**
     * Built in onCreateView. Each method here checks it for null before use, so calling them
     * before the view exists throws instead of silently doing nothing.
     */
    public SignUpPasswordFragmentBinding binding;
    public NavController navController;
    /**
     * The four acceptance flags all start false. Check-box clicks toggle them, agreement results
     * overwrite them, and the create-account click requires aydinlatmaAccepted and
     * endUserAccepted.
     */
    public boolean aydinlatmaAccepted;
    public boolean acikrizaAccepted;
    public boolean endUserAccepted;
    public boolean userPromotionAccepted;
    /**
     * This holds the navigation arguments. They are read from getArguments() on
     * the first getArgs() call, which throws IllegalStateException if the fragment has
     * no arguments.
     */
    public final NavArgsLazy<SignUpPasswordFragmentArgs> argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SignUpPasswordFragmentArgs.class), new FragmentArgumentsGetter(this));
    /**
     * Fetched once in the constructor. ButtonClickListener sets its language and calls account
     * creation on it.
     */
    public final FirebaseAuth firebaseAuth;

    /**
     * checkNotNullExpressionValue fails at construction if getInstance returns null, so
     * firebaseAuth is non-null for the fragment's whole life.
     */
    public SignUpPasswordFragment() {
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAuth.getInstance()");
        this.firebaseAuth = instance;
    }

    /**
     * Static helper called by ButtonClickListener with types 0 to 3. The type extra tells
     * AgreementActivity which agreement to show, and request code 109 is the only code
     * onActivityResult acts on.
     */
    public static final void openAgreement(SignUpPasswordFragment fragment, int type) {
        // A null fragment fails here, before an Intent is built from its context.
        Objects.requireNonNull(fragment);
        Intent intent = new Intent(fragment.getContext(), AgreementActivity.class);
        intent.putExtra("type", type);
        // Because the fragment itself starts the activity, the result comes back to this
        // fragment's onActivityResult.
        fragment.startActivityForResult(intent, 109);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment through ViewModelProvider(this), so repeated lookups while the
        // fragment lives return the same view model.
        SignUpPasswordViewModel signUpViewModel = (SignUpPasswordViewModel) new ViewModelProvider(this).get(SignUpPasswordViewModel.class);
        Intrinsics.checkNotNullExpressionValue(signUpViewModel, "ViewModelProvider(this).\u2026ordViewModel::class.java)");
        this.viewModel = signUpViewModel;
        // A null message means the account was created; otherwise it is shown as an error.
        signUpViewModel.registerError.observe(getViewLifecycleOwner(), new DialogObserver() {
            // Observed with the view lifecycle owner, so updates stop when the fragment's view is
            // destroyed and resume when a new view is created.
            @Override
            public void onChanged(Object value) {
                String message = (String) value;
                // The loading dialog is hidden on both outcomes, before the branch on the message.
                SignUpPasswordFragment.this.hideLoadingDialog();
                if (message == null) {
                    NavController navController = SignUpPasswordFragment.this.findNavController();
                    int destination = R.id.verifyLastStepFragment;
                    // Only userType is carried forward, taken unchanged from this fragment's own
                    // arguments.
                    VerifyLastStepFragmentArgs verifyLastStepFragmentArgs = new VerifyLastStepFragmentArgs(SignUpPasswordFragment.this.getArgs().userType);
                    Bundle bundle = new Bundle();
                    // The bundle is filled by hand with the key "userType" rather than through the
                    // args class.
                    bundle.putString("userType", verifyLastStepFragmentArgs.userType);
                    navController.navigate(destination, bundle);
                    return;
                }
                Context context = SignUpPasswordFragment.this.getContext();
                // When the fragment has no context, for example after being detached, no dialog is
                // shown and the message is dropped.
                if (context != null) {
                    // The dialog's listener is given this observer, through whose fragment field
                    // it reaches the fragment.
                    g.g.a.d.a.h0(context, message, new SignUpDialogClickListener(this));
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater throws here, before anything is inflated.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Views are looked up one at a time, and missingId always holds the id currently being searched.
        // The exception at the end therefore names the resource of the first missing view.
        View view = inflater.inflate(R.layout.sign_up_password_fragment, container, false);
        // Example: if cb_end_user is the first missing view, the five lookups before it pass,
        // missingId equals R.id.cb_end_user when its check fails, and the thrown message names
        // that resource.
        int missingId = R.id.acikriza_tv;
        // findViewById returns null for an absent id, and each nested if continues only when its
        // view exists.
        HtmlTextView acikrizaTv = view.findViewById(R.id.acikriza_tv);
        if (acikrizaTv != null) {
            missingId = R.id.aydinlatma_tv;
            HtmlTextView aydinlatmaTv = view.findViewById(R.id.aydinlatma_tv);
            if (aydinlatmaTv != null) {
                missingId = R.id.back_btn;
                ImageView backBtn = view.findViewById(R.id.back_btn);
                if (backBtn != null) {
                    missingId = R.id.cb_acik_riza;
                    ImageView cbAcikRiza = view.findViewById(R.id.cb_acik_riza);
                    if (cbAcikRiza != null) {
                        missingId = R.id.cb_aydinlatma;
                        ImageView cbAydinlatma = view.findViewById(R.id.cb_aydinlatma);
                        if (cbAydinlatma != null) {
                            missingId = R.id.cb_end_user;
                            ImageView cbEndUser = view.findViewById(R.id.cb_end_user);
                            if (cbEndUser != null) {
                                missingId = R.id.cb_user_promotion;
                                ImageView cbUserPromotion = view.findViewById(R.id.cb_user_promotion);
                                if (cbUserPromotion != null) {
                                    missingId = R.id.create_acc_btn;
                                    TextView createAccBtn = view.findViewById(R.id.create_acc_btn);
                                    if (createAccBtn != null) {
                                        missingId = R.id.decide_password_explanation;
                                        TextView decidePasswordExplanation = view.findViewById(R.id.decide_password_explanation);
                                        if (decidePasswordExplanation != null) {
                                            missingId = R.id.decide_password_header_tv;
                                            TextView decidePasswordHeaderTv = view.findViewById(R.id.decide_password_header_tv);
                                            if (decidePasswordHeaderTv != null) {
                                                missingId = R.id.end_user_tv;
                                                HtmlTextView endUserTv = view.findViewById(R.id.end_user_tv);
                                                if (endUserTv != null) {
                                                    missingId = R.id.logo_iv;
                                                    ImageView logoIv = view.findViewById(R.id.logo_iv);
                                                    if (logoIv != null) {
                                                        missingId = R.id.password_1_til;
                                                        CustomEditTextWithPlaceholder password1Til = view.findViewById(R.id.password_1_til);
                                                        if (password1Til != null) {
                                                            missingId = R.id.password_2_til;
                                                            CustomEditTextWithPlaceholder password2Til = view.findViewById(R.id.password_2_til);
                                                            if (password2Til != null) {
                                                                missingId = R.id.password_match_error_tv;
                                                                TextView passwordMatchErrorTv = view.findViewById(R.id.password_match_error_tv);
                                                                if (passwordMatchErrorTv != null) {
                                                                    missingId = R.id.user_promotion_tv;
                                                                    HtmlTextView userPromotionTv = view.findViewById(R.id.user_promotion_tv);
                                                                    if (userPromotionTv != null) {
                                                                        // Reached only when all sixteen views were found.
                                                                        // The argument order must match the
                                                                        // SignUpPasswordFragmentBinding constructor.
                                                                        SignUpPasswordFragmentBinding signUpPasswordFragmentBinding = new SignUpPasswordFragmentBinding(
                                                                                (ConstraintLayout) view, acikrizaTv,
                                                                                aydinlatmaTv, backBtn, cbAcikRiza,
                                                                                cbAydinlatma, cbEndUser, cbUserPromotion,
                                                                                createAccBtn, decidePasswordExplanation, decidePasswordHeaderTv,
                                                                                endUserTv, logoIv, password1Til,
                                                                                password2Til, passwordMatchErrorTv,
                                                                                userPromotionTv);
                                                                        // Stored before any of the wiring below, because the
                                                                        // listeners and watchers read this.binding, not the
                                                                        // local.
                                                                        this.binding = signUpPasswordFragmentBinding;
                                                                        Intrinsics.checkNotNull(signUpPasswordFragmentBinding);
                                                                        // This root is what the method returns; the cast in
                                                                        // the constructor call above requires the layout's
                                                                        // root to be a ConstraintLayout.
                                                                        ConstraintLayout root = signUpPasswordFragmentBinding.root;
                                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                        Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
                                                                        // navController is set only here.
                                                                        NavController controller = NavHostFragment.findNavController(this);
                                                                        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                                                                        this.navController = controller;
                                                                        SignUpPasswordFragmentBinding signUpPasswordFragmentBinding2 = this.binding;
                                                                        Intrinsics.checkNotNull(signUpPasswordFragmentBinding2);
                                                                        // The back button gets action 3 and create-account
                                                                        // gets action 4; these numbers must match the cases
                                                                        // in ButtonClickListener.onClick.
                                                                        signUpPasswordFragmentBinding2.backBtn.setOnClickListener(new ButtonClickListener(3, this));
                                                                        SignUpPasswordFragmentBinding signUpPasswordFragmentBinding3 = this.binding;
                                                                        Intrinsics.checkNotNull(signUpPasswordFragmentBinding3);
                                                                        signUpPasswordFragmentBinding3.createAccBtn.setOnClickListener(new ButtonClickListener(4, this));
                                                                        SignUpPasswordFragmentBinding signUpPasswordFragmentBinding4 = this.binding;
                                                                        Intrinsics.checkNotNull(signUpPasswordFragmentBinding4);
                                                                        // getEditText can return null, which checkNotNull
                                                                        // turns into an exception at this point.
                                                                        EditText password1EditText = signUpPasswordFragmentBinding4.password1Til.getEditText();
                                                                        Intrinsics.checkNotNull(password1EditText);
                                                                        // Editing the first password field hides the
                                                                        // mismatch message. INVISIBLE keeps the
                                                                        // message's layout space, so the screen does not
                                                                        // shift.
                                                                        password1EditText.addTextChangedListener(new TextWatcher() {
                                                                            @Override
                                                                            public void afterTextChanged(Editable editable) {
                                                                                // The binding is read when the text changes, not
                                                                                // captured at setup, so the watcher always uses the
                                                                                // current binding.
                                                                                SignUpPasswordFragmentBinding signUpPasswordFragmentBinding = SignUpPasswordFragment.this.binding;
                                                                                Intrinsics.checkNotNull(signUpPasswordFragmentBinding);
                                                                                TextView textView = signUpPasswordFragmentBinding.passwordMatchErrorTv;
                                                                                Intrinsics.checkNotNullExpressionValue(textView, "binding.passwordMatchErrorTv");
                                                                                textView.setVisibility(View.INVISIBLE);
                                                                            }

                                                                            @Override
                                                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                                            }

                                                                            @Override
                                                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                                            }
                                                                        });
                                                                        SignUpPasswordFragmentBinding signUpPasswordFragmentBinding5 = this.binding;
                                                                        Intrinsics.checkNotNull(signUpPasswordFragmentBinding5);
                                                                        EditText password2EditText = signUpPasswordFragmentBinding5.password2Til.getEditText();
                                                                        Intrinsics.checkNotNull(password2EditText);
                                                                        // Editing the confirmation field also hides the
                                                                        // mismatch message, so the message clears when
                                                                        // either field changes.
                                                                        password2EditText.addTextChangedListener(new TextWatcher() {
                                                                            @Override
                                                                            public void afterTextChanged(Editable editable) {
                                                                                SignUpPasswordFragmentBinding signUpPasswordFragmentBinding = SignUpPasswordFragment.this.binding;
                                                                                Intrinsics.checkNotNull(signUpPasswordFragmentBinding);
                                                                                TextView textView = signUpPasswordFragmentBinding.passwordMatchErrorTv;
                                                                                Intrinsics.checkNotNullExpressionValue(textView, "binding.passwordMatchErrorTv");
                                                                                textView.setVisibility(View.INVISIBLE);
                                                                            }

                                                                            @Override
                                                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                                            }

                                                                            @Override
                                                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                                            }
                                                                        });
                                                                        SignUpPasswordFragmentBinding signUpPasswordFragmentBinding6 = this.binding;
                                                                        Intrinsics.checkNotNull(signUpPasswordFragmentBinding6);
                                                                        // The agreement texts open AgreementActivity:
                                                                        // endUserTv with type 0, aydinlatmaTv 1, acikrizaTv
                                                                        // 2, userPromotionTv 3, through actions 5 to 8.
                                                                        signUpPasswordFragmentBinding6.endUserTv.setOnClickListener(new ButtonClickListener(5, this));
                                                                        SignUpPasswordFragmentBinding signUpPasswordFragmentBinding7 = this.binding;
                                                                        Intrinsics.checkNotNull(signUpPasswordFragmentBinding7);
                                                                        signUpPasswordFragmentBinding7.aydinlatmaTv.setOnClickListener(new ButtonClickListener(6, this));
                                                                        SignUpPasswordFragmentBinding signUpPasswordFragmentBinding8 = this.binding;
                                                                        Intrinsics.checkNotNull(signUpPasswordFragmentBinding8);
                                                                        signUpPasswordFragmentBinding8.acikrizaTv.setOnClickListener(new ButtonClickListener(7, this));
                                                                        SignUpPasswordFragmentBinding signUpPasswordFragmentBinding9 = this.binding;
                                                                        Intrinsics.checkNotNull(signUpPasswordFragmentBinding9);
                                                                        signUpPasswordFragmentBinding9.userPromotionTv.setOnClickListener(new ButtonClickListener(8, this));
                                                                        SignUpPasswordFragmentBinding signUpPasswordFragmentBinding10 = this.binding;
                                                                        Intrinsics.checkNotNull(signUpPasswordFragmentBinding10);
                                                                        // Each check box toggles only its own flag:
                                                                        // cbAcikRiza uses action 9, cbAydinlatma 0,
                                                                        // cbEndUser 1 and cbUserPromotion 2.
                                                                        signUpPasswordFragmentBinding10.cbAcikRiza.setOnClickListener(new ButtonClickListener(9, this));
                                                                        SignUpPasswordFragmentBinding signUpPasswordFragmentBinding11 = this.binding;
                                                                        Intrinsics.checkNotNull(signUpPasswordFragmentBinding11);
                                                                        signUpPasswordFragmentBinding11.cbAydinlatma.setOnClickListener(new ButtonClickListener(0, this));
                                                                        SignUpPasswordFragmentBinding signUpPasswordFragmentBinding12 = this.binding;
                                                                        Intrinsics.checkNotNull(signUpPasswordFragmentBinding12);
                                                                        signUpPasswordFragmentBinding12.cbEndUser.setOnClickListener(new ButtonClickListener(1, this));
                                                                        SignUpPasswordFragmentBinding signUpPasswordFragmentBinding13 = this.binding;
                                                                        Intrinsics.checkNotNull(signUpPasswordFragmentBinding13);
                                                                        signUpPasswordFragmentBinding13.cbUserPromotion.setOnClickListener(new ButtonClickListener(2, this));
                                                                        // Creates the shared UserPrefs instance on first
                                                                        // use, so the role can be stored even if no other
                                                                        // screen created it.
                                                                        if (UserPrefs.instance == null) {
                                                                            UserPrefs.instance = new UserPrefs();
                                                                        }
                                                                        UserPrefs userPrefs = UserPrefs.instance;
                                                                        (userPrefs == null ? new UserPrefs() : userPrefs).setUserRole(getArgs().userType);
                                                                        // userType is compared with the localized teacher
                                                                        // string resource. Any other value, including null,
                                                                        // selects the student texts, because areEqual with a
                                                                        // null first argument and a non-null second returns
                                                                        // false.
                                                                        if (Intrinsics.areEqual(getArgs().userType,
                                                                                getString(R.string.teacher))) {
                                                                            SignUpPasswordFragmentBinding signUpPasswordFragmentBinding14 = this.binding;
                                                                            Intrinsics.checkNotNull(signUpPasswordFragmentBinding14);
                                                                            HtmlTextView htmlTextView5 = signUpPasswordFragmentBinding14.acikrizaTv;
                                                                            // The teacher and student branches set the same two
                                                                            // views, acikrizaTv and aydinlatmaTv; endUserTv and
                                                                            // userPromotionTv keep their layout text in both
                                                                            // cases.
                                                                            String acikrizaHtml = getString(R.string.teacher_agreement_acikriza_html);
                                                                            Intrinsics.checkNotNullExpressionValue(acikrizaHtml,
                                                                                    "getString(R.string.teach\u2026_agreement_acikriza_html)");
                                                                            htmlTextView5.setHTMLString(acikrizaHtml);
                                                                            SignUpPasswordFragmentBinding signUpPasswordFragmentBinding15 = this.binding;
                                                                            Intrinsics.checkNotNull(signUpPasswordFragmentBinding15);
                                                                            HtmlTextView htmlTextView6 = signUpPasswordFragmentBinding15.aydinlatmaTv;
                                                                            String aydinlatmaHtml = getString(R.string.teacher_agreement_aydinlatma_html);
                                                                            Intrinsics.checkNotNullExpressionValue(aydinlatmaHtml, "getString(R.string.teach\u2026greement_aydinlatma_html)");
                                                                            htmlTextView6.setHTMLString(aydinlatmaHtml);
                                                                        } else {
                                                                            SignUpPasswordFragmentBinding signUpPasswordFragmentBinding16 = this.binding;
                                                                            Intrinsics.checkNotNull(signUpPasswordFragmentBinding16);
                                                                            HtmlTextView htmlTextView7 = signUpPasswordFragmentBinding16.acikrizaTv;
                                                                            String acikrizaHtml = getString(R.string.student_agreement_acikriza_html);
                                                                            Intrinsics.checkNotNullExpressionValue(acikrizaHtml, "getString(R.string.stude\u2026_agreement_acikriza_html)");
                                                                            htmlTextView7.setHTMLString(acikrizaHtml);
                                                                            SignUpPasswordFragmentBinding signUpPasswordFragmentBinding17 = this.binding;
                                                                            Intrinsics.checkNotNull(signUpPasswordFragmentBinding17);
                                                                            HtmlTextView htmlTextView8 = signUpPasswordFragmentBinding17.aydinlatmaTv;
                                                                            String aydinlatmaHtml = getString(R.string.student_agreement_aydinlatma_html);
                                                                            Intrinsics.checkNotNullExpressionValue(aydinlatmaHtml, "getString(R.string.stude\u2026greement_aydinlatma_html)");
                                                                            htmlTextView8.setHTMLString(aydinlatmaHtml);
                                                                        }
                                                                        // Returned only after all listeners, the role and
                                                                        // the texts are set.
                                                                        return root;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null; getResourceName turns missingId into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    // Result of the agreement screen: "type" selects the agreement, "accept" its new state.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code, or with no data Intent, change no flag and cause no
        // redraw.
        if (requestCode == 109 && data != null) {
            // A missing "type" defaults to 0 and a missing "accept" defaults to true. For example,
            // a result Intent with no extras sets endUserAccepted to true.
            int type = data.getIntExtra("type", 0);
            boolean accepted = data.getBooleanExtra("accept", true);
            // Type 0 sets endUser, 1 aydinlatma, 2 acikriza and 3 userPromotion; any other type
            // changes no flag.
            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        if (type == 3) {
                            this.userPromotionAccepted = accepted;
                        }
                    } else {
                        this.acikrizaAccepted = accepted;
                    }
                } else {
                    this.aydinlatmaAccepted = accepted;
                }
            } else {
                this.endUserAccepted = accepted;
            }
            // Redraws after every result that passed the request-code check, even when no flag
            // changed.
            updateCheckBoxes();
        }
    }

    /**
     * The error-message observer; SignUpDialogClickListener reaches the fragment through it.
     */
    public abstract class DialogObserver implements Observer {
        /**
         * Bound to the enclosing fragment when the observer is created, so code that holds only
         * the observer can reach the fragment.
         */
        public final SignUpPasswordFragment fragment = SignUpPasswordFragment.this;
    }

    public final SignUpPasswordFragmentArgs getArgs() {
        // Every read of email and userType on this screen goes through this method.
        return (SignUpPasswordFragmentArgs) this.argsLazy.getValue();
    }

    /**
     * Redraws all four boxes from the flags: it clears every image first, then sets the selected
     * drawable only where a flag is true. For example, with only endUserAccepted true, cbEndUser
     * shows bg_check_box_selected and the other three stay empty. It reads binding, so it must not
     * run before onCreateView or after the binding is gone.
     */
    public final void updateCheckBoxes() {
        SignUpPasswordFragmentBinding signUpPasswordFragmentBinding = this.binding;
        Intrinsics.checkNotNull(signUpPasswordFragmentBinding);
        // Clearing first is what unchecks a box whose flag went from true to false, because no
        // separate unselected drawable is ever set.
        signUpPasswordFragmentBinding.cbEndUser.setImageDrawable(null);
        SignUpPasswordFragmentBinding signUpPasswordFragmentBinding2 = this.binding;
        Intrinsics.checkNotNull(signUpPasswordFragmentBinding2);
        signUpPasswordFragmentBinding2.cbAcikRiza.setImageDrawable(null);
        SignUpPasswordFragmentBinding signUpPasswordFragmentBinding3 = this.binding;
        Intrinsics.checkNotNull(signUpPasswordFragmentBinding3);
        signUpPasswordFragmentBinding3.cbUserPromotion.setImageDrawable(null);
        SignUpPasswordFragmentBinding signUpPasswordFragmentBinding4 = this.binding;
        Intrinsics.checkNotNull(signUpPasswordFragmentBinding4);
        signUpPasswordFragmentBinding4.cbAydinlatma.setImageDrawable(null);
        if (this.endUserAccepted) {
            SignUpPasswordFragmentBinding signUpPasswordFragmentBinding5 = this.binding;
            Intrinsics.checkNotNull(signUpPasswordFragmentBinding5);
            signUpPasswordFragmentBinding5.cbEndUser.setImageResource(R.drawable.bg_check_box_selected);
        }
        if (this.aydinlatmaAccepted) {
            SignUpPasswordFragmentBinding signUpPasswordFragmentBinding6 = this.binding;
            Intrinsics.checkNotNull(signUpPasswordFragmentBinding6);
            signUpPasswordFragmentBinding6.cbAydinlatma.setImageResource(R.drawable.bg_check_box_selected);
        }
        if (this.acikrizaAccepted) {
            SignUpPasswordFragmentBinding signUpPasswordFragmentBinding7 = this.binding;
            Intrinsics.checkNotNull(signUpPasswordFragmentBinding7);
            signUpPasswordFragmentBinding7.cbAcikRiza.setImageResource(R.drawable.bg_check_box_selected);
        }
        if (this.userPromotionAccepted) {
            SignUpPasswordFragmentBinding signUpPasswordFragmentBinding8 = this.binding;
            Intrinsics.checkNotNull(signUpPasswordFragmentBinding8);
            signUpPasswordFragmentBinding8.cbUserPromotion.setImageResource(R.drawable.bg_check_box_selected);
        }
    }
}
