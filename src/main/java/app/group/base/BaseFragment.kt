/*
 * Gives the app's fragments shared helpers: picking a photo from camera or gallery after a
 * permission check, cropping it into a square avatar file, opening files in another app, asking
 * for write-storage permission, showing the host activity's loading dialog and reading the user's
 * role and id. In the photo flow, openImagePicker either opens the chooser or asks Dexter;
 * PhotoPermissionListener then calls openImagePicker again once both permissions are granted. A
 * picked image can be passed to cropImage, which writes to a path from createAvatarFile. Most
 * helpers go through baseActivity or context and do nothing when the fragment is detached.
 */
package app.group.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.camera.video.UserPrefs
import app.util.ViewUtilsKt.showSnack
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.single.PermissionListener
import com.drabetec.tiktak.activities.YapsMainActivity
import com.drabetec.tiktak.util.YapsApplication
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.EasyImage
import java.io.File
import java.io.IOException
import java.util.Date

/**
 * Shared base for the app's fragments. Role and id are read from UserPrefs on first use and
 * then stay fixed for the life of this fragment.
 */
open class BaseFragment : Fragment() {

    /**
     * Replaced each time the chooser opens, and null until the first time.
     */
    var imagePicker: EasyImage? = null

    val isNotStudent: Boolean by lazy {
        userType != "Ogrenci"
    }

    /**
     * Case-sensitive match against "Ogrenci"; isNotStudent is its exact negation.
     */
    val isStudent: Boolean by lazy {
        userType == "Ogrenci"
    }

    /**
     * Looked up once, on first use. The fragment must already be inside a NavHost at that point,
     * or the lookup throws.
     */
    val navController: NavController by lazy {
        NavHostFragment.findNavController(this)
    }

    /**
     * Creates the UserPrefs singleton if it is missing, so every later reader gets the same
     * object.
     */
    private val userType: String by lazy {
        UserPrefs.instance = UserPrefs.instance ?: UserPrefs()
        (UserPrefs.instance ?: UserPrefs()).userRole
    }

    /**
     * Shares the singleton setup of userType, so both values come from the same UserPrefs
     * instance.
     */
    private val currentUserId: String by lazy {
        UserPrefs.instance = UserPrefs.instance ?: UserPrefs()
        (UserPrefs.instance ?: UserPrefs()).userId
    }

    fun openImagePicker() {
        // A detached fragment has no context, so nothing is checked, requested or opened.
        context?.let {
            val hasCameraPermission =
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.CAMERA
                )
            val hasReadExternalPermission =
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )

            // The picker opens only when camera and read-storage permissions are both already
            // granted. Otherwise Dexter requests both and hands the outcome to
            // PhotoPermissionListener or PermissionErrorListener.
            if (hasCameraPermission == PackageManager.PERMISSION_GRANTED &&
                hasReadExternalPermission == PackageManager.PERMISSION_GRANTED
            ) {

                // The chooser offers camera and gallery, allows one image and keeps copies out of
                // the public gallery. The picker is stored in imagePicker before it opens.
                context?.let { ctx ->
                    val picker = EasyImage.Builder(ctx)
                        .setChooserTitle("Foto\u011fraf Se\u00e7")
                        .setFolderName("yaps")
                        .setCopyImagesToPublicGalleryFolder(false)
                        .allowMultiple(false)
                        .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                        .build()
                    imagePicker = picker
                    // The picker's result comes back to this fragment with request code 34963.
                    picker.openChooser(this)
                }


            } else {
                Dexter.withContext(context)
                    .withPermissions(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    ).withListener(PhotoPermissionListener(this))
                    .withErrorListener(PermissionErrorListener(this))
                    .check()
            }
        }
    }

    /**
     * Crops to a 1:1 square of at most 300x300 px and saves it as JPEG at quality 80 into a fresh
     * avatar file. The result returns to this fragment with request code 69.
     */
    fun cropImage(sourceUri: Uri) {
        context?.let { ctx ->
            val options = UCrop.Options()
            options.setCompressionQuality(
                80
            )
            options.setCompressionFormat(
                Bitmap.CompressFormat.JPEG
            )

            // uCrop reads sourceUri and writes the result to this plain file URI inside the app's
            // own files directory.
            val destinationUri = Uri.fromFile(createAvatarFile())
            UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1f, 1f)
                .withOptions(options)
                .withMaxResultSize(300, 300)
                .start(ctx, this)
        }
    }

    /**
     * Exposes the file through the ".provider" authority so another app can open it. Any failure,
     * such as a file outside the provider paths or no matching viewer, is shown as a snack instead
     * of crashing.
     */
    fun openFileWithViewer(fileUri: File, contentType: String) {
        try {
            // The ".provider" authority must match a FileProvider declared for this package whose
            // paths include the file. Otherwise getUriForFile throws IllegalArgumentException,
            // which is handled by the catch below.
            val safeUri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".provider",
                fileUri
            )

            // The content type, such as "application/pdf", lets the system pick a viewer app that
            // handles it.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(safeUri, contentType)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            }

            startActivity(intent)
        } catch (ex: Exception) {
            // The snack shows the exception's localized message, and the file is not opened.
            showSnack(this, ex.localizedMessage, 2)
        }
    }

    /**
     * Shows the host activity's progress dialog with the argument false; hideLoadingDialog
     * dismisses it.
     */
    fun showLoadingDialog() {
        baseActivity?.showProgressDialog(false)
    }

    /**
     * Passes the title to the host BaseActivity; a detached fragment leaves the title unchanged.
     */
    fun setTitle(title: String?) {
        baseActivity?.setTitle(title)
    }

    /**
     * Calls the callback with true at once if permission is already granted. Otherwise it waits
     * for Dexter's result. If the fragment has no context, the callback is never called.
     */
    fun requestWriteStoragePermission(callback: ((Boolean) -> Unit)) {

        context?.let {

            val hasWriteExternalPermission =
                ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE)

            if (hasWriteExternalPermission == PackageManager.PERMISSION_GRANTED) {
                callback.invoke(true)
            } else {

                // Only one permission is requested here. onSameThread delivers the listener calls
                // on the thread that called check.
                Dexter.withContext(context)
                    .withPermission(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ).withListener(object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                            callback.invoke(true)
                        }

                        // Every denial, permanent or not, reaches the callback as false; there is
                        // no separate result for a permanent denial.
                        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                            callback.invoke(false)
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permission: PermissionRequest?,
                            token: PermissionToken?
                        ) {
                            // Skips any rationale UI and continues straight to the system request.
                            token?.continuePermissionRequest()
                        }

                    })
                    .withErrorListener(object : PermissionRequestErrorListener {
                        // A Dexter error also ends with false, after the error's name is shown in
                        // a snack.
                        override fun onError(error: DexterError) {
                            showSnack(
                                this@BaseFragment,
                                error.name,
                                2
                            )
                            callback.invoke(false)
                        }
                    })
                    .onSameThread()
                    .check()
            }

        }
    }

    /**
     * Builds filesDir/avatar/<millis>_avatar.jpg, e.g. 1234567890123_avatar.jpg. Only the
     * directory is created; the file itself is left for the writer, here uCrop.
     */
    fun createAvatarFile(): File {
        // The path is built from YapsApplication.getInstance(), not from the fragment's context.
        val destinationFilePath =
            YapsApplication.getInstance().getFilesDir().toString() + "/avatar"

        var dir = File(destinationFilePath)
        if (!dir.exists())
            // mkdir rather than mkdirs is enough, since filesDir always exists.
            dir.mkdir()

        // Names differ only by the millisecond clock, so two calls within the same millisecond
        // return the same path.
        val destinationFileName =
            Date().time.toString() + "_avatar.jpg"

        val destinationFile = File(
            destinationFilePath + "/" + destinationFileName
        )

        return destinationFile
    }

    fun hideLoadingDialog() {
        baseActivity?.dismissProgress()
    }

    /**
     * Returns null when the fragment is detached, which turns the `?.` callers above into no-ops.
     * Throws ClassCastException if the host is some other activity type.
     */
    val baseActivity: BaseActivity?
        get() = activity as BaseActivity?

    fun findNavController() = this.navController

    /**
     * The first call triggers the lazy UserPrefs read.
     */
    fun getUserId() = this.currentUserId

    /**
     * Non-null cast: throws when the fragment is detached or the host is not YapsMainActivity.
     */
    val mainActivity: YapsMainActivity
        get() = activity as YapsMainActivity

    fun isStudentValue() = this.isStudent

    fun isNotStudentValue() = this.isNotStudent

    /**
     * Gives the same value as isNotStudent, so any role other than "Ogrenci", known or not, counts
     * as a teacher.
     */
    fun isTeacher() = this.isNotStudent
}
