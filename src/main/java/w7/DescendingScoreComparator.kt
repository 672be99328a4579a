package w7

import java.util.Comparator
import travel.model.ReviewViewModel

class DescendingScoreComparator : Comparator<ReviewViewModel> {
  /**
   * Arguments are swapped so higher ratings sort first.
   */
  override fun compare(m1: ReviewViewModel, m2: ReviewViewModel): Int = compareValues(m2.rating, m1.rating)
}
