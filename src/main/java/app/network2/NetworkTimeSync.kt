package app.network2

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.camera.video.UserPrefs
import app.network.Endpoints
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import kotlin.math.abs

class NetworkTimeSync {

    fun syncTime(listener: (Boolean,Boolean) -> Unit) {


        // Each call starts a new thread; the listener is only ever invoked on the main thread.
        Thread{
            try {
// 1. Open a connection to a server (e.g., Google)
                val url = URL(Endpoints.get(Endpoints.TIME, "https://google.com"))
                val conn = (url.openConnection() as HttpURLConnection).apply {
                    requestMethod = "GET"
                }

                val statusCode: Int=conn.responseCode

                // 2. Get the Date header from the server response
                val serverTime = conn.getHeaderFieldDate("Date", Date().time)

                // 3. Calculate the difference between server time and local device time (in milliseconds)
                val timeDifferenceMs = serverTime - Date().time
                // Division truncates toward zero: 45900 ms gives 45 s and -1500 ms gives -1 s.
                val timeDifferenceSeconds = (timeDifferenceMs/1000).toLong()
                val editor: SharedPreferences.Editor
                // Skew of 30 s or less is stored as 0; above that the skew is stored in milliseconds.
                if(abs(timeDifferenceSeconds)>30){
                    UserPrefs.instance =
                        UserPrefs.instance ?: UserPrefs()

                    val prefs = UserPrefs.instance  ?: UserPrefs()
                    prefs.editor.putLong("time_difference", timeDifferenceMs)
                    editor = prefs.editor
                }else{
                    UserPrefs.instance =
                        UserPrefs.instance ?: UserPrefs()

                    val prefs = UserPrefs.instance  ?: UserPrefs()
                    prefs.editor.putLong("time_difference", 0L)
                    editor = prefs.editor
                }
                // The offset is saved before the status check, so it is written even on a non-200
                // reply.
                editor.apply()

                if (statusCode == 200) {
                    // 4. Run the callback on the main thread (using Handler)
                    Handler(Looper.getMainLooper()).post(SuccessNotifier(listener))
                } else {
                    // Handle server errors (e.g., bad request, not found)
                    conn.disconnect()


                    Log.e("REQUEST FAIL","$url Status = $statusCode")
                    // The server answered, so the connection is there: not synced, not lost.
                    Handler(Looper.getMainLooper()).post { listener(false, false) }
                }
            } catch (e: Exception) {
                // Handle network and other exceptions
                Handler(Looper.getMainLooper()).post(ErrorNotifier(e, listener))
            }
        }.start()
    }

    companion object {
     @Volatile @JvmField var instance: NetworkTimeSync? = null

        @JvmStatic
        fun getInstance(): NetworkTimeSync =
            instance ?: synchronized(this) {
                instance ?: NetworkTimeSync().also { instance = it }
            }
    }
}
