package app.util

import app.model.SimplePost

// Orders posts newest first.
object PostTimeComparator : Comparator<SimplePost> {
    override fun compare(p0: SimplePost, p1: SimplePost): Int {
        // Swapping the arguments puts larger timestamps first; equal ones return 0.
        return p1.createTimestamp.compareTo(p0.createTimestamp)
    }
}
