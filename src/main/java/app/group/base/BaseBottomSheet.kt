/*
 * Gives bottom sheets a common dialog setup, keyboard hiding, a close listener, loading control
 * through the host activity and the signed-in user's id. onCreateDialog builds a BottomSheetDialog
 * and, when expandOnShow is set, adds a show listener that stretches the sheet to full height. The
 * user id is read lazily from the shared UserPrefs singleton the first time it is asked for.
 */
package app.group.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.camera.video.UserPrefs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yapsapp.aos.R

/**
 * Shared base for bottom sheets. Set expandOnShow before the dialog is created, because
 * onCreateDialog reads it only once.
 */
open class BaseBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Zero serves both as the transparent sheet background color and as the empty flag set for
         * hiding the keyboard.
         */
        val DEFAULT_VALUE = 0
    }

    /**
     * Creates the UserPrefs singleton if none exists yet, then keeps the id read on first access
     * for the sheet's lifetime.
     */
    private val currentUserId by lazy {
        UserPrefs.instance = UserPrefs.instance ?: UserPrefs()
        (UserPrefs.instance ?: UserPrefs()).userId
    }

    private val userType by lazy {
        UserPrefs.instance = UserPrefs.instance ?: UserPrefs()
        (UserPrefs.instance ?: UserPrefs()).userRole
    }

    private val userRole by lazy {
        UserPrefs.instance = UserPrefs.instance ?: UserPrefs()
        (UserPrefs.instance ?: UserPrefs()).userRole
    }

    /**
     * This is an exact, case-sensitive match on "Ogrenci"; every other role value counts as not a
     * student.
     */
    private val isStudent: Boolean by lazy {

        userType == "Ogrenci"
    }

    private val isNotStudent: Boolean by lazy {
        userType != "Ogrenci"
    }

    var expandOnShow = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(
            requireContext(),
            theme
        ).apply {
            if (expandOnShow) {
                // On show, the sheet container gets color 0, full height and expanded state, so
                // the sheet opens at full size with no peek.
                setOnShowListener { dialogInterface ->
                    findViewById<View>(R.id.design_bottom_sheet)
                        ?.setBackgroundColor(DEFAULT_VALUE)
                    val bottomSheetDialog = dialogInterface as BottomSheetDialog
                    val bottomSheetInternal = bottomSheetDialog.findViewById<View>(
                        R.id.design_bottom_sheet
                    )
                    // Without the design_bottom_sheet container nothing is changed, and the sheet
                    // keeps its default behavior.
                    bottomSheetInternal?.let {
                        BottomSheetBehavior.from(it).let {
                            bottomSheetInternal.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                            // Assigning layoutParams back to itself makes the view apply the new
                            // height.
                            bottomSheetInternal.layoutParams = bottomSheetInternal.layoutParams
                            it.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
            }
        }

    fun hideKeyboard(view: View) {
        val windowToken = view.windowToken
        // The token is null while the view is detached. Focus is cleared either way.
        if (windowToken != null) {
            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flags 0 hides the keyboard with no extra conditions.
            imm.hideSoftInputFromWindow(windowToken, DEFAULT_VALUE)
        }
        view.clearFocus()
    }

    fun getUserIdValue() = this.currentUserId

    @JvmField
    val closeClickListener = View.OnClickListener {
        // With a context it first calls O with that context and the arguments true, false and 2.
        // The sheet is dismissed in every case.
        context?.let { ctx ->
            g.g.a.d.a.O(ctx, true, false, 2)
        }
        dismiss()
    }

    fun dismissSheet() = dismiss()

    /** The host activity's progress dialog shows while loading. */
    fun setLoading(loading: Boolean) {
        // A detached sheet, or a host that is not a BaseActivity, makes this a no-op.
        val host = activity as? BaseActivity ?: return
        if (loading) host.showProgressDialog(false) else host.dismissProgress()
    }
}
