/*
 * Handles the result of a group create request by closing the loading dialog, then either
 * reporting the failure or loading the new group by its returned id.
 */
package app.ui

import app.model.OperationResultData
import app.util.showSnackFromResource
import com.drabetec.tiktak.view.GroupCreateEditFragment
import com.yapsapp.aos.R

class GroupCreateObserver(private val fragment: GroupCreateEditFragment) : androidx.lifecycle.Observer<Any> {
    override fun onChanged(value: Any?) {
        val result = value as OperationResultData
        // The loading dialog shown by the save click is closed for both outcomes.
        fragment.hideLoadingDialog()
        if (!result.success) {
            // This check guards only the snackbar. The error handler call below runs even when
            // there is no context.
            if(fragment.context != null)
            showSnackFromResource(fragment, R.string.an_error_occured_pls_try_again_102, 2)
            fragment.mainActivity.handleGroupError(fragment.groupNameClickListener)
        } else {
            val groupId = result.neededObject as String
            fragment.loadGroup(groupId)
        }
    }
}
