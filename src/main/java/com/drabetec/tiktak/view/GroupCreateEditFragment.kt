/*
 * Lets a user create a group or rename an existing one, set a cropped group avatar, and share or
 * copy the group's join code. onCreateView builds the view binding by hand and wires the toolbar's
 * right-hand action to groupNameClickListener. onViewCreated then calls loadGroup when the
 * navigation argument carries a group id. viewModel.groupId is the shared switch: empty means
 * saving pushes a new group node, non-empty means saving only rewrites the name and the avatar
 * area opens the image picker. Database writes report back through a fresh MutableLiveData of
 * OperationResultData, observed with viewLifecycleOwner so observers stop when the view is
 * destroyed.
 */
package com.drabetec.tiktak.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.group.base.BaseFragment
import app.ui.GroupCreateEditViewModel
import app.ui.DeleteGroupClickListener
import app.ui.GroupCreateEditFragmentArgs
import app.ui.GroupCreateObserver
import app.ui.GroupJoinLinkObserver
import app.databinding.GroupCreateEditFragmentBinding
import app.util.getInitials
import app.util.showSnack
import app.util.showSnackFromResource
import app.util.uploadAvatar
import app.model.GroupJoinLinkData
import app.model.OperationResultData
import app.repository.AvatarUrlCallback
import app.repository.ErrorStateListener
import app.repository.GroupCreateSuccessListener
import app.repository.ResultFailureListener
import app.repository.ResultSuccessListener
import app.camera.video.UserPrefs
import app.network2.StreamUtils
import com.bumptech.glide.Glide
import com.google.firebase.database.ServerValue
import com.google.firebase.storage.FirebaseStorage
import com.yapsapp.aos.R
import com.yalantis.ucrop.UCrop
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

class GroupCreateEditFragment : BaseFragment() {
    /**
     * Runs when the toolbar's right-hand text is tapped, so it is the single save action for both
     * create and edit. The name is trimmed before the length check, so "  ab  " becomes "ab"
     * (length 2) and is rejected, while "abcd" (length 4) passes.
     */
    val groupNameClickListener = View.OnClickListener {
        val groupName = binding.groupNameEt.text.toString().trim()

        if (groupName.length < 4) {
            // The error snack is shown only while the fragment is attached to a context.
            context?.let {
                showSnackFromResource(R.string.invalid_group_name, 2)
            }
            return@OnClickListener
        }
        // A non-empty groupId means an existing group is being edited. Only its groupName child is
        // overwritten and every other field of the group is left untouched.
        if (viewModel.groupId.isNotEmpty()) {
            // A new LiveData is made for each save, so each observer only sees the result of its
            // own write.
            val liveData = MutableLiveData<OperationResultData>()
            val repository = viewModel.repository
            val groupId = viewModel.groupId
            val groupNameReference = repository.groupReference.child(groupId).child("groupName")
            groupNameReference.setValue(groupName)
                .addOnSuccessListener(ResultSuccessListener<Void>(liveData))
                .addOnFailureListener(ResultFailureListener(liveData))
            // On success the updated message is shown with duration 1; on failure the fail message
            // is shown with duration 2.
            liveData.observe(viewLifecycleOwner, object : Observer<OperationResultData> {
                override fun onChanged(it: OperationResultData) {
                    val messageResId = when {
                        it.success -> R.string.group_name_updated_success
                        else -> R.string.group_name_updated_fail
                    }
                    val duration = when {
                        it.success -> 1
                        else -> 2
                    }
                    showSnackFromResource(messageResId, duration)
                }
            })
        } else {
            showLoadingDialog()
            val liveData = MutableLiveData<OperationResultData>()
            val repository = viewModel.repository
            // The same userId is stored as groupOwner and handed to the success listener.
            val userId = UserPrefs.instance.getUserId()
            val groupData = LinkedHashMap<String, Any?>()
            groupData["createdIP"] = StreamUtils.instance.text
            // ServerValue.TIMESTAMP is a placeholder that the Firebase server replaces with its
            // own clock when the write lands, so createdAt does not depend on the device clock.
            groupData["createdAt"] = ServerValue.TIMESTAMP
            groupData["deviceModel"] = Build.MODEL
            groupData["deviceBrand"] = Build.MANUFACTURER
            groupData["groupOwner"] = userId
            groupData["groupName"] = groupName
            // push() makes a unique key on the client without a network round trip. The key is
            // then also stored inside the node as groupId.
            val groupId = repository.groupReference.push().key!!
            groupData["groupId"] = groupId
            groupData["isDeleted"] = false
            // setValue replaces the whole node at this key. On success, GroupCreateSuccessListener
            // receives the new groupId and the owner's userId.
            repository.groupReference.child(groupId).setValue(groupData)
                .addOnSuccessListener(GroupCreateSuccessListener<Void>(repository, groupId, userId, liveData))
                .addOnFailureListener(ErrorStateListener(liveData))
            // Result handling for creation is delegated to GroupCreateObserver, which is given
            // this fragment.
            liveData.observe(viewLifecycleOwner, GroupCreateObserver(this@GroupCreateEditFragment))
        }
    }

    private val navArgs: GroupCreateEditFragmentArgs by navArgs()
    /**
     * Scoped to this fragment, so groupId and the loaded results survive configuration changes
     * while the fragment stays in the back stack.
     */
    val viewModel: GroupCreateEditViewModel by viewModels()

    private var _binding: GroupCreateEditFragmentBinding? = null
    /**
     * Only valid between onCreateView, which assigns _binding, and the end of the view's life. Any
     * access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Handles three cases in order: a successful crop, a crop error, and any other result, which
     * goes to the image picker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only UCrop.REQUEST_CROP with RESULT_OK is treated as a finished crop. The cropped image's
        // URI is read from the output extra.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            data?.run {
                // If the crop result carries no output URI, nothing is uploaded or shown.
                val resultUri = UCrop.getOutput(this)
                if (resultUri != null) {
                    val repository = viewModel.repository
                    val groupId = viewModel.groupId
                    val storageReference = FirebaseStorage.getInstance().reference
                    // The avatar is uploaded under viewModel.groupId. The picker is only opened when
                    // groupId is non-empty, so a group id exists at this point.
                    storageReference.uploadAvatar(false, groupId, resultUri, AvatarUrlCallback(repository, groupId))
                    // The initials are cleared and the local cropped file is shown right away,
                    // without waiting for the upload to finish.
                    binding.groupNameAbb.text = ""
                    Glide.with(binding.root)
                        .load(resultUri)
                        .into(binding.avatarIv)
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            data?.run {
                val cropError = UCrop.getError(this)
                showSnack(cropError?.message ?: "B\u0130r hata meydana geldi", 2)
            }
        } else {
            // Any other result is passed to imagePicker, and only while baseActivity is available.
            baseActivity?.let {
                (imagePicker)?.handleActivityResult(requestCode, resultCode, data, it
                    ,object : DefaultCallback() {
                        override fun onMediaFilesPicked(images: Array<MediaFile>, origin: MediaSource) {
                            if (images.isNotEmpty()) {
                                // Only the first picked file is cropped and any further files are
                                // ignored. Picker errors are only printed, and cancelling does
                                // nothing.
                                cropImage(Uri.fromFile(images[0].file))
                            }
                        }
                        override fun onImagePickerError(throwable: Throwable, origin: MediaSource) {
                            throwable.printStackTrace()
                        }
                        override fun onCanceled(source: MediaSource) { }
                    })
            }
        }
    }

    /**
     * Loads the group for editing and fills the form each time viewModel.results emits.
     */
    fun loadGroup(groupId: String) {
        // The groupId is set before anything else. This switches the save action to edit mode and
        // enables the avatar picker.
        viewModel.groupId = groupId
        viewModel.repository.fetchGroup(groupId, null)
        viewModel.results.observe(viewLifecycleOwner, Observer {
            // The share section becomes visible once a group has loaded.
            binding.shareLl.visibility = View.VISIBLE
            binding.groupNameEt.setText(it.groupName)
            // Clips the avatar image to the view's outline, so the image follows the background
            // shape.
            binding.avatarIv.clipToOutline = true
            // With no avatar URL, the group name's initials are drawn over a solid orange fill.
            if (it.avatarUrl.isEmpty()) {
                binding.groupNameAbb.text = it.groupName.getInitials()
                binding.avatarIv.setImageResource(R.color.group_orange)
            } else {
                binding.groupNameAbb.text = ""
                Glide.with(binding.root)
                    .load(it.avatarUrl)
                    .into(binding.avatarIv)
            }

            // A cached join link is used only if its link is non-empty and expDate is strictly
            // later than the server time. For example, expDate 1000 with server time 900 shows it
            // at once, while 900 against 900 triggers a reload. A null joinLink counts as invalid.
            val cachedLink = viewModel.results.value?.joinLink
            val cachedLinkValid = cachedLink?.run {
                link.isNotEmpty() && expDate > UserPrefs.instance.getServerTime()
            } ?: false
            if (!cachedLinkValid) {
                val liveData = MutableLiveData<OperationResultData>()
                // A fresh join link is requested for the current group, and GroupJoinLinkObserver
                // handles the result.
                viewModel.repository.loadGroupForJoin(viewModel.groupId, liveData)
                liveData.observe(viewLifecycleOwner, GroupJoinLinkObserver(this))
            } else {
                showShareInfo(it.joinLink!!)
            }
            // The delete action is attached only after a group has loaded, so in create mode the
            // button has no listener.
            binding.deleteButton.setOnClickListener(DeleteGroupClickListener(this))
        })
    }

    /**
     * Shows the join code and wires the share and copy buttons to this specific joinLink.
     */
    fun showShareInfo(joinLink: GroupJoinLinkData) {
        binding.shareLink.text = "Grup Kodu: ${joinLink.code}"
        binding.shareBtn.setOnClickListener {
            context?.let {
                // Falls back to an empty name if no group has been loaded yet.
                val groupName = viewModel.results.value?.groupName ?: ""
                g.g.a.d.a.f0(it, groupName, joinLink.link)
                // Each share also asks the repository to extend the join link's expiry for this
                // group.
                viewModel.repository.extendJoinLinkExpiry(viewModel.groupId)
            }
        }
        binding.copyBtn.setOnClickListener {
            context?.run {
                // The code itself, not the full link, is placed on the clipboard under the label
                // "text".
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", joinLink.code)
                clipboard.setPrimaryClip(clip)
                showSnackFromResource(R.string.code_copied_to_clipboard, 1)
            }
        }
    }

    /**
     * Builds the binding by looking up each view by id instead of inflating it through the
     * generated binding class.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.group_create_edit_fragment, container, false)
        // Each required view is looked up in turn; the first one missing is reported by name.
        var missingId = R.id.avatar_iv
        val avatarIv = view.findViewById<ImageView>(R.id.avatar_iv)
        if (avatarIv != null) {
            missingId = R.id.avatar_ll
            val avatarLl = view.findViewById<ConstraintLayout>(R.id.avatar_ll)
            if (avatarLl != null) {
                missingId = R.id.copy_btn
                val copyBtn = view.findViewById<TextView>(R.id.copy_btn)
                if (copyBtn != null) {
                    missingId = R.id.delete_button
                    val deleteButton = view.findViewById<TextView>(R.id.delete_button)
                    if (deleteButton != null) {
                        missingId = R.id.group_name_abb
                        val groupNameAbb = view.findViewById<TextView>(R.id.group_name_abb)
                        if (groupNameAbb != null) {
                            missingId = R.id.group_name_bottom_separator
                            val groupNameBottomSeparator = view.findViewById<View>(R.id.group_name_bottom_separator)
                            if (groupNameBottomSeparator != null) {
                                missingId = R.id.group_name_cl
                                val groupNameCl = view.findViewById<ConstraintLayout>(R.id.group_name_cl)
                                if (groupNameCl != null) {
                                    missingId = R.id.group_name_et
                                    val groupNameEt = view.findViewById<EditText>(R.id.group_name_et)
                                    if (groupNameEt != null) {
                                        missingId = R.id.share_btn
                                        val shareBtn = view.findViewById<TextView>(R.id.share_btn)
                                        if (shareBtn != null) {
                                            missingId = R.id.share_link
                                            val shareLink = view.findViewById<TextView>(R.id.share_link)
                                            if (shareLink != null) {
                                                missingId = R.id.share_link_info
                                                val shareLinkInfo = view.findViewById<TextView>(R.id.share_link_info)
                                                if (shareLinkInfo != null) {
                                                    missingId = R.id.share_ll
                                                    val shareLl = view.findViewById<LinearLayout>(R.id.share_ll)
                                                    if (shareLl != null) {
                                                        // Reached only when all twelve lookups succeeded.
                                                        // The root view is cast to ConstraintLayout for the
                                                        // binding.
                                                        _binding = GroupCreateEditFragmentBinding(
                                                            view as ConstraintLayout, avatarIv, avatarLl, copyBtn,
                                                            deleteButton, groupNameAbb, groupNameBottomSeparator,
                                                            groupNameCl, groupNameEt, shareBtn, shareLink,
                                                            shareLinkInfo, shareLl
                                                        )
                                                        // Toolbar hooks are set only when baseActivity
                                                        // exists. Back navigates up the nav graph.
                                                        baseActivity?.setRightText(groupNameClickListener)
                                                        baseActivity?.setBackAction(View.OnClickListener {
                                                            findNavController().navigateUp()
                                                        })
                                                        baseActivity?.setTitle("YapsApp")
                                                        // In create mode (empty groupId) avatar taps are
                                                        // ignored, because there is no group id to upload
                                                        // the image under yet.
                                                        binding.avatarLl.setOnClickListener {
                                                            if (viewModel.groupId.length > 0) {
                                                                openImagePicker()
                                                            }
                                                        }
                                                        return binding.root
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
        // Reaching this point means one lookup returned null, and missingId holds that view's id.
        // For example, if avatar_iv and avatar_ll exist but copy_btn does not, missingId stops at
        // R.id.copy_btn.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With an empty groupId argument, nothing is loaded and the screen stays in create mode.
        if (navArgs.groupId.isNotEmpty()) {
            loadGroup(navArgs.groupId)
        }
    }
}
