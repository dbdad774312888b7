/*
 * Final step of account setup: saves a name and, for non-students, a TCKN value to the signed-in
 * user's node in Firebase Realtime Database. onCreateView builds the binding, stores the
 * NavController, attaches the save click listener and one shared TextWatcher, and for students
 * hides the TCKN field and swaps texts. onActivityCreated creates the AccountViewModel and
 * attaches two VerifyResultObservers. On request 102 with RESULT_OK, onActivityResult queries
 * users by TCKN through the repository. The tcknStatusState observer calls saveUserData when the
 * status is "false", and the userUpdateErrorState observer navigates onward when its value is
 * null.
 */
package com.drabetec.tiktak.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.group.base.BaseFragment;
import app.databinding.VerifyLastStepFragmentBinding;
import app.repository.TcknCheckListener;
import app.repository.TcknCheckFailureListener;
import app.repository.UserUpdateSuccessListener;
import app.repository.UserUpdateFailureListener;
import app.repository.UserRepository;
import app.ui.VerifyLastStepSaveClickListener;
import app.ui.VerifyLastStepFragmentArgs;
import app.camera.video.UserPrefs;
import app.network2.StreamUtils;
import app.viewmodel.AccountViewModel;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;
import com.yapsapp.aos.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class VerifyLastStepFragment extends BaseFragment {
    /**
     * Holds the navigation arguments.
     */
    public final NavArgsLazy argsLazy;

    /**
     * Obtained once when the fragment is constructed; saveUserData reads the current user from it
     * on each call.
     */
    public final FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

    public VerifyLastStepFragmentBinding binding;
    /**
     * Assigned in onCreateView. VerifyResultObserver reads it to navigate and throws if it is
     * still unset.
     */
    public NavController navController;
    /**
     * Assigned in onActivityCreated. Each reader here checks it and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public AccountViewModel viewModel;

    /**
     * Both start empty rather than null. saveUserData writes userName, and for non-students tckn,
     * using their values at the time of the call.
     */
    public String userName = "";
    public String tckn = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment's ViewModelStore, so the same AccountViewModel is returned for
        // as long as the store is kept.
        ViewModel model = (new ViewModelProvider(this)).get(AccountViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).…tepViewModel::class.java)");
        AccountViewModel accountViewModel = (AccountViewModel)model;

        this.viewModel = accountViewModel;
        // Kind 0 handles userUpdateErrorState and kind 1 handles tcknStatusState; see VerifyResultObserver for
        // what each does.
        accountViewModel.userUpdateErrorState.observe(this.getViewLifecycleOwner(), new VerifyResultObserver<>(0, this));

        AccountViewModel viewModel = this.viewModel;
        if(viewModel == null){
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        viewModel.tcknStatusState.observe(this.getViewLifecycleOwner(), new VerifyResultObserver<>(1, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result or request code is ignored.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            AccountViewModel currentViewModel = this.viewModel;
            if(currentViewModel == null){
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            // The query matches user records whose tckn child equals this field's current value
            // exactly.
            String tckn = this.tckn;
            UserRepository repository = currentViewModel.repository;
            Query query = repository.userReference.orderByChild("tckn").equalTo(tckn);
            Intrinsics.checkNotNullExpressionValue(query, "userReference.orderByChi…FIELD_TCKN).equalTo(tckn)");
            Task<DataSnapshot> task = query.get();
            TcknCheckListener statusListener = new TcknCheckListener<>(repository);
            // Both the success and failure listeners are dispatched on the main-thread executor.
            Executor executor = TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(executor, statusListener);
            task.addOnFailureListener(executor, new TcknCheckFailureListener(repository));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // If a required view is missing, the nested checks fall through to the exception, which
        // names that view's id.
        View root = inflater.inflate(R.layout.verify_last_step_fragment, container, false);
        int id = R.id.feedback_tv;
        TextView feedbackTv = root.findViewById(id);
        if (feedbackTv != null) {
            id = R.id.info_last_step_tv;
            TextView infoLastStepTv = root.findViewById(id);
            if (infoLastStepTv != null) {
                id = R.id.layout_input;
                LinearLayout layoutInput = root.findViewById(id);
                if (layoutInput != null) {
                    id = R.id.logo_iv;
                    ImageView logoIv = root.findViewById(id);
                    if (logoIv != null) {
                        id = R.id.name_til;
                        TextInputLayout nameTil = root.findViewById(id);
                        if (nameTil != null) {
                            id = R.id.save_verify_btn;
                            TextView saveVerifyBtn = root.findViewById(id);
                            if (saveVerifyBtn != null) {
                                id = R.id.tckn_til;
                                TextInputLayout tcknTil = root.findViewById(id);
                                if (tcknTil != null) {
                                    id = R.id.title_last_step_tv;
                                    TextView titleLastStepTv = root.findViewById(id);
                                    if (titleLastStepTv != null) {
                                        this.binding = new VerifyLastStepFragmentBinding((ConstraintLayout)root, feedbackTv, infoLastStepTv, layoutInput, logoIv, nameTil, saveVerifyBtn, tcknTil, titleLastStepTv);
                                        VerifyLastStepFragmentBinding rootBinding = this.binding;
                                        Intrinsics.checkNotNull(rootBinding);
                                        ConstraintLayout rootLayout = rootBinding.rootLayout;
                                        Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                                        Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
                                        // Kept in a field because VerifyResultObserver later needs
                                        // it to navigate after a successful update.
                                        NavController navController = NavHostFragment.findNavController(this);
                                        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                                        this.navController = navController;
                                        VerifyLastStepFragmentBinding currentBinding = this.binding;
                                        Intrinsics.checkNotNull(currentBinding);

                                        // VerifyLastStepSaveClickListener receives this fragment,
                                        // so a save tap can reach its state and methods.
                                        currentBinding.saveVerifyBtn.setOnClickListener(new VerifyLastStepSaveClickListener(this));
                                        currentBinding = this.binding;
                                        Intrinsics.checkNotNull(currentBinding);

                                        TextInputLayout inputLayout = currentBinding.nameTil;
                                        Intrinsics.checkNotNullExpressionValue(inputLayout, "binding.nameTil");
                                        EditText editText = inputLayout.getEditText();
                                        // Throws if the TextInputLayout has no EditText child.
                                        Intrinsics.checkNotNull(editText);

                                        // The same TextWatcher instance is attached to both the
                                        // name and TCKN inputs.
                                        editText.addTextChangedListener(this.textWatcher);

                                        currentBinding = this.binding;
                                        Intrinsics.checkNotNull(currentBinding);

                                        inputLayout = currentBinding.tcknTil;
                                        Intrinsics.checkNotNullExpressionValue(inputLayout, "binding.tcknTil");
                                        editText = inputLayout.getEditText();
                                        Intrinsics.checkNotNull(editText);

                                        editText.addTextChangedListener(this.textWatcher);
                                        // When isNotStudentValue() is false, the TCKN field is
                                        // hidden and the button, title and info texts are
                                        // replaced. Otherwise the layout's own texts stay.
                                        if (!this.isNotStudentValue()) {
                                            rootBinding = this.binding;
                                            Intrinsics.checkNotNull(rootBinding);
                                            inputLayout = rootBinding.tcknTil;
                                            Intrinsics.checkNotNullExpressionValue(inputLayout, "binding.tcknTil");
                                            inputLayout.setVisibility(View.GONE);
                                            rootBinding = this.binding;
                                            Intrinsics.checkNotNull(rootBinding);
                                            rootBinding.saveVerifyBtn.setText(R.string.save);
                                            rootBinding = this.binding;
                                            Intrinsics.checkNotNull(rootBinding);
                                            rootBinding.titleLastStepTv.setText(R.string.last_step_user_title);
                                            rootBinding = this.binding;
                                            Intrinsics.checkNotNull(rootBinding);
                                            rootBinding.infoLastStepTv.setText(R.string.last_step_user_info);
                                        }

                                        return rootLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Shared by both inputs; only afterTextChanged does work. Any edit in either field hides the
     * feedback text with INVISIBLE, so its layout space is kept.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher is attached only after binding is set in onCreateView, so edits always
            // find a binding here.
            VerifyLastStepFragmentBinding viewBinding = VerifyLastStepFragment.this.binding;
            Intrinsics.checkNotNull(viewBinding);
            TextView feedbackTv = viewBinding.feedbackTv;
            Intrinsics.checkNotNullExpressionValue(feedbackTv, "binding.feedbackTv");
            feedbackTv.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    /**
     * Does nothing when no user is signed in. Otherwise it builds a partial update map: name
     * always, and verifiedIP, tckn and verified=true only for non-students, so a student's map has
     * the single key name. It caches the uid, name and userType in UserPrefs, then calls
     * updateChildren on the user's node. That call leaves other children of the node unchanged,
     * and the repository listeners handle success and failure.
     */
    public final void saveUserData() {
        FirebaseUser user = this.firebaseAuth.getCurrentUser();
        if (user != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("name", this.userName);
            if (this.isNotStudentValue()) {
                // Creates the shared StreamUtils instance on first use; its text field supplies
                // the verifiedIP value.
                if (StreamUtils.instance == null) {
                    StreamUtils.instance = new StreamUtils();
                }
                StreamUtils streamUtils = StreamUtils.instance;
                data.put("verifiedIP", (streamUtils == null ? new StreamUtils() : streamUtils).text);
                data.put("tckn", this.tckn);
                data.put("verified", Boolean.TRUE);
            }

            // Creates the shared UserPrefs instance on first use before the user id, name and role
            // are stored in it.
            if (UserPrefs.instance == null) {
                UserPrefs.instance = new UserPrefs();
            }
            UserPrefs prefs = UserPrefs.instance;
            if (prefs == null) {
                prefs = new UserPrefs();
            }
            Intrinsics.checkNotNullExpressionValue(user, "user");
            String userId = user.getUid();
            Intrinsics.checkNotNullExpressionValue(userId, "user.uid");
            prefs.setUserId(userId);
            prefs.setUserName(this.userName);
            // userType comes from the navigation arguments, which argsLazy resolves on first
            // access.
            prefs.setUserRole(((VerifyLastStepFragmentArgs)this.argsLazy.getValue()).userType);
            AccountViewModel currentViewModel = this.viewModel;
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            String uid = user.getUid();
            Intrinsics.checkNotNullExpressionValue(uid, "user.uid");
            UserRepository repository = currentViewModel.repository;
            repository.userReference.child(uid).updateChildren(data).addOnSuccessListener(new UserUpdateSuccessListener<>(repository)).addOnFailureListener(new UserUpdateFailureListener(repository));
        }
    }

    public VerifyLastStepFragment() {
        // The arguments are parsed only on the first getValue(), not here.
        this.argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(VerifyLastStepFragmentArgs.class), new ArgumentsProvider(this));

    }
}
