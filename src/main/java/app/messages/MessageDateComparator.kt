/*
 * Orders messages newest visible-from time first by passing right before left to compareValues.
 */
package app.messages

import app.di.DimenUtils
import app.messages3.InAppMessage

class MessageDateComparator<T> : Comparator<T> {

    /**
     * Both items must be InAppMessage, since the casts throw otherwise.
     */
    override fun compare(a: T, b: T): Int {
        val left: InAppMessage = a as InAppMessage
        val right: InAppMessage = b as InAppMessage
        return DimenUtils.compareValues(right.visibleFromDateTimeUtc, left.visibleFromDateTimeUtc)
    }

}
