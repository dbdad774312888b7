/*
 * Shows the login screen, builds its view binding by hand, and wires the inputs, tab switcher and
 * buttons to the two click-listener classes. onCreateView must run first, because every other
 * method reads binding; onActivityCreated then creates the view model and the login-button
 * listeners. Phone sign-in reaches loginWithUserId through onActivityResult with request code 101.
 * loginWithUserId loads the account record, stores it in UserPrefs and writes last-login data. It
 * then either opens the main activity or continues registration.
 */
package com.drabetec.tiktak.view;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ServerValue;
import com.drabetec.tiktak.activities.YapsMainActivity;
import com.drabetec.tiktak.customViews.CustomEditTextWithPlaceholder;
import com.drabetec.tiktak.customViews.HtmlTextView;
import com.drabetec.tiktak.model.LoggedInUser;
import com.yapsapp.aos.R;

import app.group.base.BaseFragment;
import app.databinding.LoginFragmentBinding;
import app.repository.UserRepository;
import app.camera.video.UserPrefs;
import app.network2.StreamUtils;
import app.viewmodel.UserRepoViewModel;

import java.util.HashMap;

public final class LoginFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    /**
     * Fetched once per fragment instance. LoginActionClickListener reads it for email sign-in, and
     * onActivityResult reads its current user after phone auth.
     */
    public final FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    public UserRepoViewModel viewModel;
    /**
     * Null until onCreateView builds it; every listener here dereferences it, so each assumes the
     * view has already been created.
     */
    public LoginFragmentBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment through ViewModelProvider, so the same instance survives
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(UserRepoViewModel.class);
        // Action codes 0 and 1 select email and phone login in LoginActionClickListener. binding
        // already exists here because onCreateView runs before this callback.
        binding.loginBtn.setOnClickListener(new LoginActionClickListener(0, this));
        binding.loginBtnWithPhone.setOnClickListener(new LoginActionClickListener(1, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check if this Intent resulted from a successful authentication attempt.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // Get currently logged in user.
            FirebaseUser currentUser = firebaseAuth.getCurrentUser();
            // A null user means no Firebase session exists, and the result is then ignored.
            if (currentUser != null) {
                loginWithUserId(currentUser.getUid());
            }
        }
    }

    public final void loginWithUserId(String userId) {
        // logLogin is called before the user is loaded, so it runs even when no account record is
        // found.
        viewModel.repository.logLogin(userId);
        // A fresh LiveData is created on each call and filled by loadUser, so every call registers
        // its own observer.
        MutableLiveData<LoggedInUser> userLiveData = new MutableLiveData<>();
        viewModel.repository.loadUser(userId, userLiveData);
        // Observed with the view lifecycle owner, so callbacks stop once the fragment's view is
        // destroyed.
        userLiveData.observe(getViewLifecycleOwner(), new Observer<LoggedInUser>() {
            @Override
            public void onChanged(LoggedInUser user) {
                // Closes the loading dialog before either outcome is handled.
                hideLoadingDialog();
                if (user != null) {
                    // UserPrefs.instance is created on first use and reused afterwards.
                    if (UserPrefs.instance == null) {
                        UserPrefs.instance = new UserPrefs();
                    }
                    UserPrefs prefs = UserPrefs.instance;
                    if (prefs == null) {
                        prefs = new UserPrefs();
                    }
                    prefs.setUserId(user.id);
                    prefs.setUserName(user.name);
                    prefs.setUserRole(user.userRole);

                    // Records the address and time of this login
                    UserRepository repository = viewModel.repository;
                    HashMap<String, Object> map = new HashMap<>();
                    if (StreamUtils.instance == null) {
                        StreamUtils.instance = new StreamUtils();
                    }
                    StreamUtils ipAddressProvider = StreamUtils.instance;
                    // The IP value comes from the text field of the shared StreamUtils instance,
                    // which is created on first use.
                    map.put("lastLoginIP", (ipAddressProvider == null ? new StreamUtils() : ipAddressProvider).text);
                    // ServerValue.TIMESTAMP is replaced with the database server's time on write,
                    // so the device clock plays no part.
                    map.put("lastLoginDate", ServerValue.TIMESTAMP);
                    // updateChildren changes only these two keys under the user's node and leaves
                    // other fields intact; its result is not awaited.
                    repository.userReference.child(userId).updateChildren(map);

                    // A complete profile goes straight to the main activity and finishes the host
                    // activity, so Back cannot return to login. An incomplete one continues to the
                    // last verification step, with the role passed as userType.
                    if (user.isProfileComplete()) {
                        startActivity(new Intent(requireContext(), YapsMainActivity.class));
                        requireActivity().finish();
                    } else {
                        NavController navController = getNavController();
                        Bundle bundle = new Bundle();
                        bundle.putString("userType", user.userRole);
                        navController.navigate(R.id.action_loginFragment_to_verifyLastStepFragment, bundle);
                    }
                } else {
                    // No account record exists for this uid, so the Firebase session is signed out
                    // before the user is told to register. The message is skipped when the
                    // fragment has no context.
                    firebaseAuth.signOut();
                    Context context = getContext();
                    if (context != null) {
                        g.g.a.d.a.i0(context, R.string.there_is_no_account_please_register, null, 2);
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_fragment, container, false);
        // Each required view is looked up in turn; the first missing one is reported by its id
        int id;
        // id always holds the last id looked up, so after a break it names the missing view. For
        // example, a layout without password_til produces a message ending in that view's resource
        // name.
        missingId:
        {
            id = R.id.back_btn;
            ImageView backBtn = view.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.create_new_acc_tv;
            HtmlTextView createNewAccTv = view.findViewById(id);
            if (createNewAccTv == null) {
                break missingId;
            }
            id = R.id.email_til;
            CustomEditTextWithPlaceholder emailTil = view.findViewById(id);
            if (emailTil == null) {
                break missingId;
            }
            id = R.id.forget_username_password_tv;
            HtmlTextView forgetUsernamePasswordTv = view.findViewById(id);
            if (forgetUsernamePasswordTv == null) {
                break missingId;
            }
            id = R.id.invalid_phone_number_tv;
            TextView invalidPhoneNumberTv = view.findViewById(id);
            if (invalidPhoneNumberTv == null) {
                break missingId;
            }
            id = R.id.layout_email_login;
            LinearLayout layoutEmailLogin = view.findViewById(id);
            if (layoutEmailLogin == null) {
                break missingId;
            }
            id = R.id.layout_phone_login;
            LinearLayout layoutPhoneLogin = view.findViewById(id);
            if (layoutPhoneLogin == null) {
                break missingId;
            }
            id = R.id.login_btn;
            TextView loginBtn = view.findViewById(id);
            if (loginBtn == null) {
                break missingId;
            }
            id = R.id.login_btn_with_phone;
            TextView loginBtnWithPhone = view.findViewById(id);
            if (loginBtnWithPhone == null) {
                break missingId;
            }
            id = R.id.login_type_tab_layout;
            TabLayout loginTypeTabLayout = view.findViewById(id);
            if (loginTypeTabLayout == null) {
                break missingId;
            }
            id = R.id.logo_iv;
            ImageView logoIv = view.findViewById(id);
            if (logoIv == null) {
                break missingId;
            }
            id = R.id.new_account_header_tv;
            TextView newAccountHeaderTv = view.findViewById(id);
            if (newAccountHeaderTv == null) {
                break missingId;
            }
            id = R.id.new_account_ll;
            LinearLayout newAccountLl = view.findViewById(id);
            if (newAccountLl == null) {
                break missingId;
            }
            id = R.id.password_til;
            CustomEditTextWithPlaceholder passwordTil = view.findViewById(id);
            if (passwordTil == null) {
                break missingId;
            }
            id = R.id.phone_number_til;
            CustomEditTextWithPlaceholder phoneNumberTil = view.findViewById(id);
            if (phoneNumberTil == null) {
                break missingId;
            }
            id = R.id.separator_v;
            View separatorV = view.findViewById(id);
            if (separatorV == null) {
                break missingId;
            }
            id = R.id.wrong_username_password_tv;
            TextView wrongUsernamePasswordTv = view.findViewById(id);
            if (wrongUsernamePasswordTv == null) {
                break missingId;
            }
            // Reached only when all seventeen views exist. The root is cast to ConstraintLayout,
            // so the layout's root must be of that type.
            binding = new LoginFragmentBinding((ConstraintLayout) view, backBtn, createNewAccTv, emailTil,
                    forgetUsernamePasswordTv, invalidPhoneNumberTv, layoutEmailLogin, layoutPhoneLogin,
                    loginBtn, loginBtnWithPhone, loginTypeTabLayout, logoIv, newAccountHeaderTv,
                    newAccountLl, passwordTil, phoneNumberTil, separatorV, wrongUsernamePasswordTv);

            // Editing the password or the email hides the wrong-credentials text, so an old error
            // disappears as soon as the input changes.
            EditText passwordEditText = binding.passwordTil.getEditText();
            passwordEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    binding.wrongUsernamePasswordTv.setVisibility(View.INVISIBLE);
                }
            });
            EditText emailEditText = binding.emailTil.getEditText();
            emailEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    binding.wrongUsernamePasswordTv.setVisibility(View.INVISIBLE);
                }
            });

            // Editing the phone number hides the text that LoginActionClickListener shows for a
            // rejected number.
            EditText phoneNumberEditText = binding.phoneNumberTil.getEditText();
            phoneNumberEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    binding.invalidPhoneNumberTv.setVisibility(View.INVISIBLE);
                }
            });
            // Codes 0, 1 and 2 map to back, forgotten password and new account in
            // LoginNavClickListener.
            binding.backBtn.setOnClickListener(new LoginNavClickListener(0, this));
            binding.forgetUsernamePasswordTv.setOnClickListener(new LoginNavClickListener(1, this));
            binding.createNewAccTv.setOnClickListener(new LoginNavClickListener(2, this));

            TabLayout tabLayout = binding.loginTypeTabLayout;
            // The second argument selects a tab only if none exists yet, so on a fresh layout the
            // email tab is selected and the phone tab is not.
            tabLayout.addTab(
                    tabLayout.newTab()
                            .setText(R.string.login_with_email), tabLayout.getTabCount() == 0
            );
            tabLayout.addTab(
                    tabLayout.newTab()
                            .setText(R.string.login_with_phone),
                    tabLayout.getTabCount() == 0
            );
            // The listener is added after this selection, so onTabSelected does not run for the
            // initial tab. The two login layouts keep the visibility they were inflated with.
            tabLayout.selectTab(tabLayout.getTabAt(0), true);
            tabLayout.addOnTabSelectedListener(this);

            return binding.getRoot();
        }
        // Reached only through a break from the block above.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            CharSequence text = tab.getText();
            // Tabs are matched by their visible text, so any tab not titled login_with_email shows
            // the phone layout.
            if (text.equals(getString(R.string.login_with_email))) {
                binding.layoutEmailLogin.setVisibility(View.VISIBLE);
                binding.layoutPhoneLogin.setVisibility(View.GONE);
            } else {
                binding.layoutEmailLogin.setVisibility(View.GONE);
                binding.layoutPhoneLogin.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
