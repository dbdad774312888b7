/*
 * Formats a Date under the Turkish locale with a pattern the caller supplies, through one shared
 * DateFormatter.
 */
package app.camera.video

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date texts of the task list, formatted in Turkish.
 */
object TurkishDateFormat {
    val formatter = DateFormatter()

    class DateFormatter {
        fun formatDate(date: Date, pattern: String): String {
            // Each call builds its own SimpleDateFormat, so no formatter state is shared between
            // calls; an invalid pattern throws IllegalArgumentException.
            return SimpleDateFormat(pattern, Locale("tr")).format(date)
        }
    }
}
