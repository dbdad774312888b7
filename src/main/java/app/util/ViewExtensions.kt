/*
 * Every function here forwards unchanged to the function of the same name on ViewUtilsKt, passing
 * the receiver or first argument straight through and adding no logic. Where a helper comes both
 * as an extension and as a plain function, the plain one carries a JvmName. Without it, both would
 * compile to static methods with the same name and parameter list in one class and clash. Helpers
 * offered in only one form need no JvmName.
 */
package app.util

import android.net.Uri
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.storage.StorageReference

// The helpers of ViewUtilsKt in the forms the Kotlin screens call them by their app.util import:
// as extensions and as plain functions.

fun Fragment.showSnack(message: String?, type: Int) = ViewUtilsKt.showSnack(this, message, type)

/**
 * The extension above already compiles to showSnack(Fragment, String, int), which this plain form
 * would otherwise duplicate.
 */
@JvmName("showSnackOf")
fun showSnack(fragment: Fragment, message: String?, type: Int) = ViewUtilsKt.showSnack(fragment, message, type)

fun Fragment.showSnackFromResource(resId: Int, type: Int) = ViewUtilsKt.showSnackFromResource(this, resId, type)

@JvmName("showSnackFromResourceOf")
fun showSnackFromResource(fragment: Fragment, resId: Int, type: Int) = ViewUtilsKt.showSnackFromResource(fragment, resId, type)

fun String.getInitials(): String = ViewUtilsKt.getInitials(this)

@JvmName("getInitialsOf")
fun getInitials(name: String): String = ViewUtilsKt.getInitials(name)

fun String.isValidPassword() = ViewUtilsKt.isValidPassword(this)

fun View.showPopupMenu(menuRes: Int, listener: PopupMenu.OnMenuItemClickListener) = ViewUtilsKt.showPopupMenu(this, menuRes, listener)

/**
 * Returns exactly what ViewUtilsKt returns for these four arguments.
 */
fun getOrAddNavHost(fragmentManager: FragmentManager, tag: String, navGraphId: Int, containerId: Int): NavHostFragment =
    ViewUtilsKt.getOrAddNavHost(fragmentManager, tag, navGraphId, containerId)

/**
 * The listener's parameter is nullable, so callers must handle a null String.
 */
fun StorageReference.uploadAvatar(isUser: Boolean, id: String, uri: Uri, listener: (String?) -> Unit) =
    ViewUtilsKt.uploadAvatar(this, isUser, id, uri, listener)

@JvmName("uploadAvatarOf")
fun uploadAvatar(reference: StorageReference, isUser: Boolean, id: String, uri: Uri, listener: (String?) -> Unit) =
    ViewUtilsKt.uploadAvatar(reference, isUser, id, uri, listener)
