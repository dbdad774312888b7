/*
 * Handles the join-by-code submit button. It reads the trimmed code, resolves the current user id
 * and asks the group repository to join. It then observes a fresh result LiveData on the view
 * lifecycle, either dismissing the fragment or showing the error message.
 */
package app.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.camera.video.UserPrefs
import app.model.OperationResultData
import app.util.showSnack
import app.viewmodel.GroupRepoViewModel

// ----------------- Submit Click -----------------
class SubmitCodeClickListener(
    private val fragment: JoinGroupFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val binding = fragment.binding!!

        // 1. input
        val code = binding.codeEt.text.toString().trim()

        // 2. current user
        if (UserPrefs.instance == null) {
            // Creates the shared UserPrefs instance on demand so the user id lookup below has one
            // to read.
            UserPrefs.instance = UserPrefs()
        }
        val prefs = UserPrefs.instance ?: UserPrefs()
        val userId = prefs.userId

        // 3. repo çağrısı → callback ile sonucu al
        val viewModel: GroupRepoViewModel = fragment.viewModel.value
        val resultLiveData = MutableLiveData<OperationResultData>()

        viewModel.groupRepository.requestJoinByCode(code, userId, resultLiveData)

        // Each click makes its own LiveData and observer. Repeated clicks therefore stack separate
        // observers, which are dropped when the view lifecycle is destroyed.
        resultLiveData.observe(fragment.viewLifecycleOwner, Observer { result ->
            if (result.success) {
                // başarı → fragment’ı kapat
                fragment.dismiss()
            } else {
                // hata → error textview + snackbar
                showSnack(fragment,result.message, 2)
                fragment.binding!!.errorTv.visibility = View.VISIBLE
                fragment.binding!!.errorTv.text = result.message
            }
        })
    }

}
