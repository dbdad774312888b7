/*
 * On success, passes the payload to the fragment's share info display; the payload must be a
 * GroupJoinLinkData or the cast throws. A failed result does nothing.
 */
package app.ui

import app.model.GroupJoinLinkData
import app.model.OperationResultData
import com.drabetec.tiktak.view.GroupCreateEditFragment

class GroupJoinLinkObserver(private val fragment: GroupCreateEditFragment) : androidx.lifecycle.Observer<Any> {
    override fun onChanged(value: Any) {
        val result = value as OperationResultData
        if (result.success) {
            val joinLinkData = result.neededObject as GroupJoinLinkData
            fragment.showShareInfo(joinLinkData)
        }
    }
}
