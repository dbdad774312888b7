/*
 * Lets a signed-in user change their password from the profile screen. onCreateView inflates the
 * layout, builds the binding by hand, shows the host activity's next button and points it at a
 * click listener. That listener reads the three password fields, validates them, then
 * re-authenticates the current Firebase user with email and current password, handing the result
 * to ChangePasswordListener with the new password. The binding is set only once onCreateView
 * succeeds, and the listener depends on it being there.
 */
package com.drabetec.tiktak.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.databinding.ChangePasswordInProfileFragmentBinding
import app.group.base.BaseFragment
import app.ui.AppViewModel
import app.ui.ChangePasswordListener
import app.util.isValidPassword
import app.util.showSnackFromResource
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.yapsapp.aos.R

class ChangePasswordInProfileFragment : BaseFragment() {

    /**
     * Stays null until every required view is found; the click listener dereferences it with !!,
     * so clicks must come after view creation.
     */
    private var binding: ChangePasswordInProfileFragmentBinding? = null
    private val auth = FirebaseAuth.getInstance()
    /**
     * Read once when the fragment is constructed; the click handler requires it, and its email, to
     * be non-null.
     */
    @JvmField
    val user = auth.currentUser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel: AppViewModel = ViewModelProvider(this).get(AppViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the view and the container attaches
        // it.
        val view = inflater.inflate(R.layout.change_password_in_profile_fragment, container, false)

        // Bind every required view; the first missing one is reported by its resource name
        var missingId = R.id.error_info_iv
        val errorInfoIv = view.findViewById<ImageView>(R.id.error_info_iv)
        if (errorInfoIv != null) {
            missingId = R.id.error_tv
            val errorTv = view.findViewById<TextView>(R.id.error_tv)
            if (errorTv != null) {
                missingId = R.id.info_icon_iv
                val infoIconIv = view.findViewById<ImageView>(R.id.info_icon_iv)
                if (infoIconIv != null) {
                    missingId = R.id.new_password_1_til
                    val newPassword1Til = view.findViewById<TextInputLayout>(R.id.new_password_1_til)
                    if (newPassword1Til != null) {
                        missingId = R.id.new_password_2_til
                        val newPassword2Til = view.findViewById<TextInputLayout>(R.id.new_password_2_til)
                        if (newPassword2Til != null) {
                            missingId = R.id.old_password_til
                            val oldPasswordTil = view.findViewById<TextInputLayout>(R.id.old_password_til)
                            if (oldPasswordTil != null) {
                                missingId = R.id.password_desc
                                val passwordDesc = view.findViewById<TextView>(R.id.password_desc)
                                if (passwordDesc != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    binding = ChangePasswordInProfileFragmentBinding(
                                        view as ConstraintLayout, errorInfoIv, errorTv, infoIconIv,
                                        newPassword1Til, newPassword2Til, oldPasswordTil, passwordDesc
                                    )

                                    // The listener property is initialized at construction, so it
                                    // is already non-null when wired here despite being declared
                                    // below.
                                    mainActivity.showNextButton()
                                    mainActivity.setNextClickListener(changePasswordClickListener)
                                    return binding!!.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only new_password_2_til is absent, missingId was last set to that ID, so
        // the exception names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Fields are trimmed, so leading and trailing spaces never count toward comparison or
     * validation.
     */
    private val changePasswordClickListener = View.OnClickListener { v ->
        val currentPassword = binding!!.oldPasswordTil.editText!!.text.toString().trim()
        val newPassword1 = binding!!.newPassword1Til.editText!!.text.toString().trim()
        val newPassword2 = binding!!.newPassword2Til.editText!!.text.toString().trim()

        when {
            // For example, "secret1" and "secret2" stop here with a snackbar and no network call.
            newPassword1 != newPassword2 -> {
                showSnackFromResource(R.string.passwords_do_not_match, 2)
                return@OnClickListener
            }

            // Only the new password must pass the format rule; the current one, possibly set
            // under an older rule, is checked by re-authentication and only needs to be entered.
            !newPassword1.isValidPassword() || currentPassword.isEmpty() -> {
                showSnackFromResource(R.string.invalid_password, 2)
                return@OnClickListener
            }
        }

        // The language code is set on the shared auth instance before the request.
        auth.setLanguageCode("tr")
        // Re-authentication needs an email credential, so this path works only for users signed in
        // with email and password.
        val credential = EmailAuthProvider.getCredential(user!!.email!!, currentPassword)
        // The password update itself is not done here; ChangePasswordListener receives the
        // completed task along with the new password.
        user.reauthenticate(credential)
            .addOnCompleteListener(ChangePasswordListener(this@ChangePasswordInProfileFragment, newPassword1))
    }

}
