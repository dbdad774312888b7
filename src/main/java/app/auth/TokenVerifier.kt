/*
 * Posts the activity's tckn, the token, first name and last name as a form body to a verification
 * endpoint, on this worker thread. The response text is trimmed and kept; a failed request or a
 * non-200 status leaves it null. The outcome is then posted to the UI thread. There the response
 * is parsed as JSON, and its operationMessage, a '#'-separated list of flags, picks either
 * finishWithSuccess or one of several showErrorDialog calls.
 */
package app.auth

import android.util.Log
import com.drabetec.tiktak.activities.MebsisTeacherValidatorActivity
import com.yapsapp.aos.R
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject
import app.network.Endpoints

class TokenVerifier(val activity: MebsisTeacherValidatorActivity, val firstName: String, val lastName: String, val token: String) : Thread() {

    override fun run() {
        val tckn = activity.tckn
        var result: String? = null
        // Each value is URL-encoded so that '&' or '=' inside a name cannot split fields; for
        // example "Ali & Veli" becomes "Ali+%26+Veli".
        val data = "username=" + URLEncoder.encode(tckn, "UTF-8") +
                "&token=" + URLEncoder.encode(token, "UTF-8") +
                "&name=" + URLEncoder.encode(firstName, "UTF-8") +
                "&surname=" + URLEncoder.encode(lastName, "UTF-8")

        // Offline or unreachable, result stays null and the error message below is shown.
        try {
            val url = URL(Endpoints.get(Endpoints.TOKEN_VERIFY, "https://www.service.example/verifytoken"))
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.doInput = true

            val outputStream = conn.outputStream
            val writer = OutputStreamWriter(outputStream, "UTF-8")
            writer.write(data)
            writer.flush()
            writer.close()
            outputStream.close()

            val responseCode = conn.responseCode

            // Any status other than 200 leaves result null, so the UI side takes the generic error
            // branch.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream = conn.inputStream
                var response = StringBuffer()
                try {
                    val reader = BufferedReader(InputStreamReader(inputStream))
                    // Appends line by line and closes the reader when done
                    reader.forEachLine { response.append(it) }
                } catch (e: IOException) {
                    // A read failure keeps whatever was appended so far; an empty or partial body
                    // then fails JSON parsing and ends in error 102.
                    e.printStackTrace()
                }

                // forEachLine drops the line breaks, so a body spread over several lines is joined
                // without separators before trimming.
                result = response.toString().trim()
            } else {
                Log.e("REQUEST FAIL", url.toString() + " Status = " + responseCode)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Copying into a val lets the null check inside the lambda smart-cast, and dismissProgress
        // runs first so the progress indicator is gone before any dialog or finish.
        val verifyResult = result
        activity.runOnUiThread {
            activity.dismissProgress()
            if (verifyResult == null) {
                g.g.a.d.a.j0(activity, "Do\u011frulama yap\u0131l\u0131rken bir hata meydana geldi. L\u00fctfen tekrar deneyiniz!", null, 2)
            } else {
                try {
                    val mainResponse = JSONObject(verifyResult)
                    if (mainResponse.has("operationMessage")) {
                        val tokenTestResult = mainResponse.getString("operationMessage")
                        if (tokenTestResult.contains("#")) {
                            if (tokenTestResult == "true#true#true#true") {
                                activity.finishWithSuccess(true)
                            } else {
                                // Parts 1..3 report whether TCKN, name and surname matched
                                val tokenResultParts = tokenTestResult.split("#")
                                // A message with fewer than four parts still works if an earlier
                                // part is not "true", as in "true#false", but "true#true" throws
                                // at index 2 and is caught below as error 102.
                                if (tokenResultParts[1] != "true") {
                                    activity.showErrorDialog(R.string.mebsis_tckn_not_equal_error, true)
                                } else if (tokenResultParts[2] != "true") {
                                    activity.showErrorDialog(R.string.mebsis_name_not_equal_error, true)
                                } else if (tokenResultParts[3] != "true") {
                                    activity.showErrorDialog(R.string.mebsis_surname_not_equal_error, true)
                                } else {
                                    // The token itself failed the check: the teacher logs in again.
                                    activity.showErrorDialog(R.string.mebsis_relogin, false)
                                }
                            }
                        } else {
                            activity.showErrorDialog(R.string.mebsis_relogin, false)
                        }
                    } else {
                        // JSON without operationMessage gives error 103, whereas a message with no
                        // '#' at all leads to the relogin dialog.
                        activity.showErrorDialog(R.string.an_error_occured_pls_try_again_103, false)
                    }
                } catch (e: Exception) {
                    activity.showErrorDialog(R.string.an_error_occured_pls_try_again_102, false)
                }
            }
        }
    }
}
