/*
 * Orders FAQ categories ascending by their order value.
 */
package app.faq.mapper

import faq2.FaqResponse

class CategoryOrderComparator<T> : Comparator<FaqResponse.Category> {

    /**
     * Negative when first sorts before second, zero on equal order.
     */
    override fun compare(first: FaqResponse.Category, second: FaqResponse.Category): Int =
        compareValues(first.order, second.order)

}
