package app.ui

import app.model.OperationResultData
import app.util.showSnackFromResource
import com.drabetec.tiktak.view.GroupCreateEditFragment
import com.yapsapp.aos.R

/* -- observers implemented as separate classes -- */
class GroupCreateObserver(private val f: GroupCreateEditFragment) : androidx.lifecycle.Observer<Any> {
    override fun onChanged(the: Any?) {
        // Unchecked cast: any other emitted type throws ClassCastException.
        val r = the as OperationResultData
        // The loading dialog shown by the save click is closed for both outcomes.
        f.hideLoadingDialog()
        if (!r.success) {
            // The null-context check guards only the snackbar; the error handler below still runs
            // without a context.
            if(f.context != null)
            showSnackFromResource(f, R.string.an_error_occured_pls_try_again_102, 2)
            f.mainActivity.handleGroupError(f.groupNameClickListener)
        } else {
            // On success neededObject must hold the group id as a String.
            val groupId = r.neededObject as String
            f.loadGroup(groupId)
        }
    }
}
