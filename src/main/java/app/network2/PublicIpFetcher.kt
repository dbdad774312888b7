/*
 * Fetches the device's public IPv4 address on its own thread. Each run picks one lookup URL at
 * random from the list and passes it to Endpoints.get, then sends a GET request. On HTTP 200 it
 * reads the body with streamUtils.readStream, trims it and stores it in streamUtils.text. Any
 * exception is swallowed, so a failed run leaves text as it was.
 */
package app.network2

import android.util.Log
import app.network.Endpoints
import java.net.HttpURLConnection
import java.net.URL

class PublicIpFetcher(private val streamUtils: StreamUtils): Thread() {

   override  fun run() {
   val ipServicesUrls = arrayOf(
       "https://ipv4bot.whatismyipaddress.com",
         "https://ipv4.icanhazip.com",
         "https://v4.ipv6-test.com/api/myip.php",
         "https://ip4.seeip.org",
         "https://ipv4bot.whatismyipaddress.com",
         "https://v4.ident.me/",
         "https://api.ipify.org",
         "https://checkip.amazonaws.com",
         "https://ipecho.net/plain",
   )
     var publicIpAddress: String? = null
      // random() picks one entry per run, so only one service is tried.
      val serviceUrl = Endpoints.get(Endpoints.PUBLIC_IP, ipServicesUrls.random())
      try {
      val url = URL(serviceUrl)
       with(url.openConnection() as HttpURLConnection) {
       requestMethod = "GET"  // optional default is GET

       val statusCode=responseCode
        if (statusCode == HttpURLConnection.HTTP_OK) {
          // If readStream returns null, ?. keeps publicIpAddress null.
          publicIpAddress =streamUtils.readStream(inputStream)?.trim()
         }else {
       disconnect()
        Log.e("REQUEST FAIL","$url Status = $statusCode")
        }
       }
      } catch (_: Exception) { }

      // A null or blank-after-trim reply never overwrites streamUtils.text.
      if(!publicIpAddress.isNullOrEmpty()) {

       streamUtils.text=publicIpAddress
      }
 }
}
