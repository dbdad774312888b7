/*
 * Shows the signed-in user's profile screen, where the user can change the avatar, toggle push
 * notifications, open agreements, reset the password and sign out. onCreateView inflates the
 * layout, builds the binding by hand and attaches the click and switch listeners. onViewCreated
 * then observes the view model's userDetail and fills the views from each UserData it emits.
 * Avatar changes go picker, then crop, then upload, and each step returns through
 * onActivityResult. Notification state lives both in the UserPrefs singleton and in the token list
 * of UserData, and the switch listener and the observer keep the two in step.
 */
package com.drabetec.tiktak.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import app.group.base.BaseFragment
import app.databinding.ProfileFragmentBinding
import app.alert.AlertAction
import app.alert.AppAlertDialog
import app.model.UserData
import app.camera.video.UserPrefs
import app.repository.AvatarUploadCallback
import app.ui.EmptyClickListener
import app.ui.SignOutConfirmClickListener
import app.util.ViewUtilsKt.getInitials
import app.util.ViewUtilsKt.showSnack
import app.util.ViewUtilsKt.uploadAvatar
import app.viewmodel.UserDetailViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.drabetec.tiktak.activities.AgreementActivity
import com.drabetec.tiktak.activities.AuthenticationActivity
import com.drabetec.tiktak.activities.YapsMainActivity
import com.yapsapp.aos.R
import com.yalantis.ucrop.UCrop
import de.hdodenhof.circleimageview.CircleImageView
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.NavHostFragment
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

class ProfileFragment : BaseFragment() {
    /**
     * Created lazily on first access and scoped to this fragment's own ViewModelStore, so it lives
     * as long as the fragment, not the host activity. The null factory producer means the default
     * factory is used.
     */
    val viewModel: UserDetailViewModel by createViewModelLazy(
        UserDetailViewModel::class,
        { (this as ViewModelStoreOwner).viewModelStore },
        null
    )
    /**
     * Taken once when the fragment is constructed; only signOut uses it here.
     */
    private val auth: FirebaseAuth = FirebaseAuth.getInstance()
    /**
     * Null until onCreateView assigns it. All later accesses use !!, so the listeners and the
     * observer must not run before onCreateView.
     */
    private var binding: ProfileFragmentBinding? = null

    /**
     * The checks run in a fixed order, so a RESULT_ERROR from any request code is reported as a
     * crop error. An OK result whose request code is not REQUEST_CROP falls through to the picker
     * branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // REQUEST_CROP with RESULT_OK: the cropped avatar came back successfully
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            if (intent != null) {
                // UCrop stores the output Uri under this extra key; if it is missing, resultUri is
                // null and nothing is uploaded.
                val resultUri = intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                if (resultUri != null) {
                    val userViewModel = viewModel
                    val userRepository = userViewModel.userRepository
                    val userId = userViewModel.userId
                    // The upload is made relative to the storage root for the current userId.
                    // AvatarUploadCallback is built with the same repository and userId.
                    val instance = FirebaseStorage.getInstance()
                    val reference = instance.reference
                    uploadAvatar(
                        reference,
                        true,
                        userId,
                        resultUri,
                        AvatarUploadCallback(userRepository, userId)
                    )
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // UCrop.RESULT_ERROR: cropping failed
            if (intent != null) {
                // Read back as a Throwable. When the extra or its message is null, the fixed
                // fallback text is shown instead.
                val error = intent.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?
                showSnack(
                    this,
                    error?.message ?: "B\u0130r hata meydana geldi",
                    2
                )
            }
        } else {
            // Every other result goes to the picker, if one exists. Only the first picked file is
            // cropped, and that crop comes back here as UCrop.REQUEST_CROP. Cancellation does nothing.
            val imagePicker = this.imagePicker
            if (imagePicker != null) {
                imagePicker.handleActivityResult(
                    requestCode,
                    resultCode,
                    intent,
                    mainActivity,
                    object : EasyImage.Callbacks {
                        override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                            if (imageFiles.isNotEmpty()) {
                                cropImage(Uri.fromFile(imageFiles[0].file))
                            }
                        }

                        override fun onImagePickerError(error: Throwable, imageSource: MediaSource) {
                            error.printStackTrace()
                            showSnack(this@ProfileFragment, error.message ?: "B\u0130r hata meydana geldi", 2)
                        }

                        override fun onCanceled(imageSource: MediaSource) {}
                    }
                )
            }
        }
    }

    /**
     * Signs out of Firebase, stores empty strings for role, id, name and key, opens
     * AuthenticationActivity and finishes the host. The notification token and the enabled flag
     * are left unchanged. The cast throws ClassCastException if any activity other than
     * YapsMainActivity hosts the fragment.
     */
    fun signOut() {
        auth.signOut()
        // Gets the shared UserPrefs, creating and storing one when none exists yet; the same
        // get-or-create pattern repeats wherever prefs are read below.
        val instance =
            if (UserPrefs.instance === null) UserPrefs().also { UserPrefs.instance = it } else UserPrefs.instance
        val userPrefs = instance ?: UserPrefs()
        userPrefs.setUserRole("")
        userPrefs.setUserId("")
        userPrefs.setUserName("")
        userPrefs.setUserKey("")
        startActivity(Intent(requireContext(), AuthenticationActivity::class.java))
        val yapsMainActivity = activity as YapsMainActivity
        yapsMainActivity.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.profile_fragment, container, false)
        // Looks up a view the layout must contain and fails with its resource name when it is missing
        fun <V : View> findRequired(id: Int): V = root.findViewById<V>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // Arguments are positional, so this list must keep the order of the ProfileFragmentBinding
        // constructor.
        binding = ProfileFragmentBinding(
            (root as ConstraintLayout),
            findRequired<ConstraintLayout>(R.id.avatar_ll),
            findRequired<ImageView>(R.id.edit_password_btn),
            findRequired<LinearLayout>(R.id.fields_ll),
            findRequired<ConstraintLayout>(R.id.group_agreement_cl),
            findRequired<ImageView>(R.id.group_agreement_iv),
            findRequired<TextView>(R.id.group_agreement_tv),
            findRequired<ConstraintLayout>(R.id.kvkk_agreement_cl),
            findRequired<ImageView>(R.id.kvkk_agreement_iv),
            findRequired<TextView>(R.id.kvkk_agreement_tv),
            findRequired<ConstraintLayout>(R.id.level_cl),
            findRequired<ConstraintLayout>(R.id.name_cl),
            findRequired<ConstraintLayout>(R.id.notification_cl),
            findRequired<TextView>(R.id.notification_header_tv),
            findRequired<ImageView>(R.id.notification_iv),
            findRequired<SwitchMaterial>(R.id.notification_sw),
            findRequired<ConstraintLayout>(R.id.password_cl),
            findRequired<TextView>(R.id.password_header_tv),
            findRequired<ImageView>(R.id.password_iv),
            findRequired<TextView>(R.id.password_value_tv),
            findRequired<TextView>(R.id.point_value_tv),
            findRequired<CircleImageView>(R.id.profile_image_iv),
            findRequired<TextView>(R.id.rank_value_tv),
            findRequired<ConstraintLayout>(R.id.reset_password_cl),
            findRequired<ImageView>(R.id.reset_password_iv),
            findRequired<TextView>(R.id.reset_password_tv),
            findRequired<ConstraintLayout>(R.id.sign_out_cl),
            findRequired<TextView>(R.id.sign_out_header_tv),
            findRequired<ImageView>(R.id.sign_out_iv),
            findRequired<ImageView>(R.id.star_level_iv),
            findRequired<TextView>(R.id.user_name_abb),
            findRequired<TextView>(R.id.user_name_surname_ph_tv),
            findRequired<TextView>(R.id.user_name_surname_tv),
            findRequired<ImageView>(R.id.user_ph_ic)
        )
        if (isNotStudentValue()) {
            // Hidden with GONE, so the level row takes no space for non-students.
            binding!!.levelCl.setVisibility(View.GONE)
        }
        // mRoot is the same ConstraintLayout as root, and it is what onCreateView returns.
        val mRoot = binding!!.root
        (activity as YapsMainActivity).setTitle()
        (activity as YapsMainActivity).hideLeftIcon()
        (activity as YapsMainActivity).hideRightIcon()
        binding!!.signOutCl.setOnClickListener({ view: View ->
            val hostActivity = requireActivity()
            // Cancel is built with EmptyClickListener, and the confirm action is built with
            // SignOutConfirmClickListener holding this fragment. The dialog text comes from string
            // resources at tap time.
            AppAlertDialog(
                hostActivity,
                getString(R.string.warning),
                getString(R.string.are_you_sure_to_sign_out),
                AlertAction(getString(R.string.cancel_up), -1, EmptyClickListener.INSTANCE),
                AlertAction(getString(R.string.sign_out_up), -1, SignOutConfirmClickListener(this))
            ).show()
        })
        // Tapping the avatar opens the picker; its result is handled by the final branch of
        // onActivityResult.
        binding!!.profileImageIv.setOnClickListener({ view: View -> this.openImagePicker() })
        // The listener runs for user taps and also for setChecked calls from code, including those
        // in the observer and in its own else branch below.
        binding!!.notificationSw.setOnCheckedChangeListener(
            { compoundButton: CompoundButton, isChecked: Boolean ->
                if (isChecked) {
                    val instance = UserPrefs.instance
                    val userPrefs = if (instance === null) UserPrefs().also {
                        UserPrefs.instance = it
                    } else UserPrefs.instance
                    val prefs = userPrefs ?: UserPrefs()
                    val token = prefs.getNotificationToken()
                    // A token is sent only when it is non-empty. Example: the switch is turned on
                    // while the token is empty. The else branch unchecks the switch, which
                    // re-enters this listener with isChecked false. The token is still empty, so
                    // no view model call is made and enabled is stored false; then this branch
                    // stores false again.
                    if (token.length > 0) {
                        // The true flag goes with turning notifications on, and enabled is
                        // persisted only after this call has been made.
                        viewModel.setNotificationToken(token, true)
                        val instance2 = UserPrefs.instance
                        val userPrefs2 = if (instance2 === null) UserPrefs().also {
                            UserPrefs.instance = it
                        } else UserPrefs.instance
                        val prefs2 = userPrefs2 ?: UserPrefs()
                        prefs2.setNotificationEnabled(true)
                    } else {
                        if (binding!!.notificationSw.isChecked()) {
                            binding!!.notificationSw.setChecked(false)
                        }
                        val instance3 = UserPrefs.instance
                        val userPrefs3 = if (instance3 === null) UserPrefs().also {
                            UserPrefs.instance = it
                        } else UserPrefs.instance
                        val prefs3 = userPrefs3 ?: UserPrefs()
                        prefs3.setNotificationEnabled(false)
                    }
                } else {
                    val instance4 = UserPrefs.instance
                    val userPrefs4 = if (instance4 === null) UserPrefs().also {
                        UserPrefs.instance = it
                    } else UserPrefs.instance
                    val prefs4 = userPrefs4 ?: UserPrefs()
                    val token = prefs4.getNotificationToken()
                    // Turning the switch off sends false only when a token exists, but the enabled
                    // flag is stored false either way.
                    if (token.length > 0) {
                        viewModel.setNotificationToken(token, false)
                    }
                    val instance5 = UserPrefs.instance
                    val userPrefs5 = if (instance5 === null) UserPrefs().also {
                        UserPrefs.instance = it
                    } else UserPrefs.instance
                    val prefs5 = userPrefs5 ?: UserPrefs()
                    prefs5.setNotificationEnabled(false)
                }
            }
        )
        // Navigates with an empty Bundle and no NavOptions. The Navigation library throws
        // IllegalArgumentException if this action is not reachable from the current destination.
        binding!!.resetPasswordCl.setOnClickListener({ view: View ->
            NavHostFragment.findNavController(this).navigate(
                R.id.action_profileFragment_to_changePasswordInProfileFragment,
                Bundle(),
                null
            )
        })
        binding!!.kvkkAgreementCl.setOnClickListener({ view: View ->
            val intent =
                Intent(this.context, AgreementActivity::class.java)
            // Type 4 and onlyView are read by AgreementActivity. The result comes back to onActivityResult with
            // request 109, which only the final branch handles, unless the result code is UCrop.RESULT_ERROR.
            intent.putExtra("type", 4)
            intent.putExtra("onlyView", true)
            this.startActivityForResult(intent, 109)
        })
        // Uses requireContext, which throws IllegalStateException if the fragment is not attached
        // when the row is tapped.
        binding!!.groupAgreementCl.setOnClickListener({ view: View ->
            g.g.a.d.a.N(this.requireContext(), true, true)
        })
        return mRoot
    }

    /**
     * onCreateView calls the host's setTitle() with no argument; this call runs on every resume
     * and sets the profile title string.
     */
    override fun onResume() {
        super.onResume()
        setTitle(getString(R.string.user_profile))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. A null
        // UserData leaves the views unchanged.
        viewModel.userDetail.observe(
            viewLifecycleOwner,
            Observer<UserData?> { userData ->
                if (userData != null) {
                    binding!!.pointValueTv.setText(userData.score.toString())
                    binding!!.userNameSurnameTv.setText(userData.name)
                    if (userData.registerMethod == "email") {
                        // Password reset is offered only to accounts registered by email.
                        binding!!.resetPasswordCl.setVisibility(View.VISIBLE)
                    } else {
                        binding!!.resetPasswordCl.setVisibility(View.GONE)
                    }

                    // isBlank treats an empty or whitespace-only URL as having no avatar, so
                    // initials are then shown over the lipstick colour.
                    if (!userData.avatarUrl.isBlank()) {
                        val request = Glide.with(binding!!.root).load(
                            userData.avatarUrl
                        ).centerCrop()
                        (request as RequestBuilder<*>).into(binding!!.profileImageIv)
                        // Cleared so that initials from an earlier emission without an avatar do
                        // not stay on screen.
                        binding!!.userNameAbb.setText("")
                    } else {
                        binding!!.userNameAbb.setText(getInitials(userData.name))
                        binding!!.profileImageIv
                            .setImageResource(R.color.lipstick)
                    }
                    val tokens = userData.notificationTokens
                    val instance = UserPrefs.instance
                    val userPrefs = if (instance === null) UserPrefs().also {
                        UserPrefs.instance = it
                    } else UserPrefs.instance
                    val token = (userPrefs
                        ?: UserPrefs()).getNotificationToken()
                    // The switch is reconciled against three inputs: the local token, the stored
                    // enabled flag (a missing value reads as true) and whether the server list
                    // contains the token. Example: token "t1", flag never saved, tokens ["t0"].
                    // Then bool is true and contains is false, so setNotificationToken("t1", true)
                    // is called and the switch is left as it is.
                    if (token.length == 0) {
                        if (binding!!.notificationSw.isChecked()) {
                            binding!!.notificationSw.setChecked(false)
                        }
                    } else {
                        val instance2 = UserPrefs.instance
                        val userPrefs2 = if (instance2 === null) UserPrefs().also {
                            UserPrefs.instance = it
                        } else UserPrefs.instance
                        val prefs = userPrefs2 ?: UserPrefs()
                        // Reads the key directly through prefs.prefs. With no saved value it
                        // defaults to true, so notifications count as enabled until the user turns
                        // them off.
                        val bool = prefs.prefs.getBoolean("is_notification_enabled", true)
                        val contains = tokens.contains(token)
                        if (bool) {
                            if (contains) {
                                if (!binding!!.notificationSw.isChecked()) {
                                    // Calling setChecked from code still fires the listener set in
                                    // onCreateView, so turning the switch on here also sends the token and
                                    // stores enabled.
                                    binding!!.notificationSw.setChecked(true)
                                }
                            } else {
                                viewModel.setNotificationToken(token, true)
                            }
                        } else {
                            // When disabled locally, a token the server still lists is sent with
                            // false. Forcing the switch off then fires the listener's off path,
                            // which sends false again and stores enabled false. So in that case
                            // false is sent twice.
                            if (contains) {
                                viewModel.setNotificationToken(token, false)
                            }
                            if (binding!!.notificationSw.isChecked()) {
                                binding!!.notificationSw.setChecked(false)
                            }
                        }
                    }
                }
            }
        )
    }

    companion object {
        const val NO_REQUEST: Int = 0
    }
}
