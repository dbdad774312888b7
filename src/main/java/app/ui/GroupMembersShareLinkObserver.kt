/*
 * Handles the result of loading a group's join link on the members screen. On success it passes
 * the context, the group name and the link to g.g.a.d.a.f0. On failure it shows a generic error
 * snackbar.
 */
package app.ui

import app.model.GroupJoinLinkData
import app.model.OperationResultData
import app.util.showSnackFromResource
import com.drabetec.tiktak.view.GroupMembersFragment
import com.yapsapp.aos.R

class GroupMembersShareLinkObserver(private val fragment: GroupMembersFragment) : androidx.lifecycle.Observer<Any> {
    override fun onChanged(value: Any) {
        // A value that is not an OperationResultData, or a success whose neededObject is not a
        // GroupJoinLinkData, throws ClassCastException.
        val result = value as OperationResultData
        if (result.success) {
            val joinLinkData = result.neededObject as GroupJoinLinkData
            val currentCtx = fragment.context
            // When the fragment has no context, a success does nothing and no snackbar is shown.
            if (currentCtx != null) {
                // A null group name is passed on as an empty string.
                val groupName = fragment.getMembersViewModel().groupName.value.orEmpty()
                g.g.a.d.a.f0(currentCtx, groupName, joinLinkData.link)
            }
        } else {
            showSnackFromResource(
                fragment,
                R.string.an_error_occured_pls_try_again,
                2
            )
        }
    }
}
