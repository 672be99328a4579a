/*
 * Wraps another comparator and on a tie orders by id in reverse, so equal dates still sort in a
 * fixed order.
 */
package app.messages

import app.di.DimenUtils
import app.messages3.InAppMessage

class ThenMessageComparator<T>(
    private val comparator: Comparator<T>
) : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        val result = comparator.compare(a, b)
        val left: InAppMessage = a as InAppMessage
        val right: InAppMessage = b as InAppMessage
        return if (result != 0) result else DimenUtils.compareValues(right.id, left.id)
    }

}
