package app.util

import app.model.SimplePostData

// Orders posts newest first.
object PostTimeComparator : Comparator<SimplePostData> {
    override fun compare(p0: SimplePostData, p1: SimplePostData): Int {
        // Swapping the arguments puts larger timestamps first; equal ones return 0.
        return p1.createTimestamp.compareTo(p0.createTimestamp)
    }
}
