/*
 * Sorts SimplePostData by descending createTimestamp by comparing second against first, so equal
 * timestamps compare as zero.
 */
package app.util

import app.model.SimplePostData

// Orders posts newest first.
object PostTimeComparator : Comparator<SimplePostData> {
    override fun compare(first: SimplePostData, second: SimplePostData): Int {
        return second.createTimestamp.compareTo(first.createTimestamp)
    }
}
