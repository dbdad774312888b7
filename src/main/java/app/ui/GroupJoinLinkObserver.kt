package app.ui

import app.model.GroupJoinLinkData
import app.model.OperationResultData
import com.drabetec.tiktak.view.GroupCreateEditFragment

class GroupJoinLinkObserver(private val f: GroupCreateEditFragment) : androidx.lifecycle.Observer<Any> {
    override fun onChanged(the: Any) {
        val r = the as OperationResultData
        // Failures are ignored; only a success carrying GroupJoinLinkData reaches the share info.
        if (r.success) {
            val joinLinkData = r.neededObject as GroupJoinLinkData
            f.showShareInfo(joinLinkData)
        }
    }
}
