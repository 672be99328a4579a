/*
 * Sorts items by review in descending order by swapping the arguments to compareValues, so any
 * null reviews sort last.
 */
package app.flightdetail

import travel.model.ReviewViewModel

class ReverseFieldComparator<T : ReviewViewModel> : Comparator<T> {
  override fun compare(o1: T, o2: T): Int = compareValues(o2.review, o1.review)
}
