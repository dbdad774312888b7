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
import androidx.navigation.fragment.findNavController
import app.camera.video.UserPrefs
import app.group.util.showSnack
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
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.io.IOException
import java.util.Date

/**
 * Shared base for photo-related fragments. Role and id are read from UserPrefs on first use and
 * then stay fixed for the life of this fragment.
 */
open class ProfilePhotoFragment : Fragment() {

    var imagePicker: z.a.a.c? = null

    private val isNotStudent: Boolean by lazy {
        userType != "Ogrenci"
    }

    private val isStudent: Boolean by lazy {
        userType == "Ogrenci"
    }

    private val navController: NavController by lazy {
        findNavController()
    }

    /**
     * Creates the UserPrefs singleton if it is missing, so every later reader gets the same
     * object.
     */
    private val userType: String by lazy {
        UserPrefs.instance = UserPrefs.instance ?: UserPrefs()
        (UserPrefs.instance ?: UserPrefs()).userRole
    }

    private val userName: String by lazy {
        UserPrefs.instance = UserPrefs.instance ?: UserPrefs()
        (UserPrefs.instance ?: UserPrefs()).userId
    }

    fun openImagePicker() {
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

                context?.let { ctx ->
                    val builder = z.a.a.c.b(ctx)
                    builder.b = "yaps"
                    builder.e = false
                    builder.c_3 = false
                    builder.a_4 = "Foto\u011fraf Se\u00e7"
                    val chooserType = z.a.a.a.CAMERA_AND_GALLERY
                    builder.d_4 = chooserType

                    val picker = z.a.a.c(
                        builder.g, builder.a_4, builder.b, builder.c_3,
                        chooserType, builder.e, builder.f, null
                    )
                    imagePicker = picker
                    picker.a()

                    // the picker keeps whichever host (activity or fragment) receives the result
                    val host: Any = this
                    // `host` is this Fragment and never an Activity, so the second branch is the
                    // one taken here.
                    val caller = if (host is Activity) {
                        z.a.a.c.a(null, host, null, 5)
                    } else {
                        z.a.a.c.a(this, null, null, 6)
                    }

                    try {
                        val pickerContext = picker.b
                        // Captures are stored under cacheDir/EasyImage, which is created if it is
                        // missing. createTempFile adds a unique suffix, so quick repeated captures
                        // never reuse a file.
                        val photoPath = File(pickerContext.cacheDir, "EasyImage")
                        if (!photoPath.exists()) photoPath.mkdirs()
                        val photo = File.createTempFile(
                            "ei_" + System.currentTimeMillis(), ".jpg",
                            photoPath
                        )

                        // The authority must match a FileProvider declared with this suffix. If it
                        // doesn't, getUriForFile throws IllegalArgumentException.
                        val photoUri = FileProvider.getUriForFile(
                            pickerContext,
                            pickerContext.applicationContext
                                .packageName + ".easyphotopicker.fileprovider",
                            photo
                        )

                        picker.a_4 = z.a.a.i(photoUri, photo)
                        picker.g()

                        // Takes the activity from whichever caller slot is set. The `!!` below
                        // throws if all three are null, for example after the fragment is
                        // detached.
                        var callerActivity: Activity? = caller.b
                        if (callerActivity == null) callerActivity = caller.a?.activity
                        if (callerActivity == null) callerActivity = caller.c?.activity

                        val intent = z.a.a.h.a(
                            callerActivity!!, picker.c_3, picker.f,
                            picker.a_4!!.h,
                            picker.e_3
                        )
                        // Only the first non-null caller starts the picker. Its onActivityResult
                        // must match request code 34963.
                        caller.b?.startActivityForResult(intent, 34963)
                            ?: caller.a?.startActivityForResult(intent, 34963)
                            ?: caller.c?.startActivityForResult(intent, 34963)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        picker.a()
                    }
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
            val options = Bundle()
            options.putInt(
                "com.yalantis.ucrop.CompressionQuality",
                80
            )
            options.putString(
                "com.yalantis.ucrop.CompressionFormatName",
                Bitmap.CompressFormat.JPEG.name
            )

            val destinationUri = Uri.fromFile(createAvatarFile())
            val intent = Intent()
            intent.putExtras(Bundle().apply {
                putParcelable("com.yalantis.ucrop.InputUri", sourceUri)
                putParcelable("com.yalantis.ucrop.OutputUri", destinationUri)
                putFloat("com.yalantis.ucrop.AspectRatioX", 1f)
                putFloat("com.yalantis.ucrop.AspectRatioY", 1f)
                putAll(options)
                putInt("com.yalantis.ucrop.MaxSizeX", 300)
                putInt("com.yalantis.ucrop.MaxSizeY", 300)
            })
            intent.setClass(ctx, UCropActivity::class.java)

            startActivityForResult(intent, 69)
        }
    }

    /**
     * Exposes the file through the ".provider" authority so another app can open it. Any failure,
     * such as a file outside the provider paths or no matching viewer, is shown as a snack instead
     * of crashing.
     */
    fun openFileWithViewer(fileUri: File, contentType: String) {
        try {
            val safeUri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".provider",
                fileUri
            )

            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(safeUri, contentType)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            }

            startActivity(intent)
        } catch (ex: Exception) {
            showSnack(this, ex.localizedMessage, 2)
        }
    }

    fun showLoadingDialog() {
        getBaseActivity()?.showProgressDialog(false)
    }

    fun setTitle(title: String?) {
        getBaseActivity()?.setTitle(title)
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

                Dexter.withContext(context)
                    .withPermission(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ).withListener(object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                            callback.invoke(true)
                        }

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
                        override fun onError(error: DexterError) {
                            showSnack(
                                this@ProfilePhotoFragment,
                                error.name,
                                2
                            )
                            callback.invoke(true)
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
        val destinationFilePath =
            YapsApplication.getInstance().getFilesDir().toString() + "/avatar"

        var dir = File(destinationFilePath)
        if (!dir.exists())
            // mkdir rather than mkdirs is enough, since filesDir always exists.
            dir.mkdir()

        val destinationFileName =
            Date().time.toString() + "_avatar.jpg"

        val destinationFile = File(
            destinationFilePath + "/" + destinationFileName
        )

        return destinationFile
    }

    fun hideLoadingDialog() {
        getBaseActivity()?.dismissProgress()
    }

    /**
     * Returns null when the fragment is detached, which turns the `?.` callers above into no-ops.
     * Throws ClassCastException if the host is some other activity type.
     */
    fun getBaseActivity() =
        activity as BaseActivity?

    fun getNavController() = this.navController

    fun getUserNameValue() = this.userName

    /**
     * Non-null cast: throws when the fragment is detached or the host is not YapsMainActivity.
     */
    fun getMainActivity() = activity as YapsMainActivity

    fun isStudentValue() = this.isStudent

    fun isNotStudentValue() = this.isNotStudent
}
