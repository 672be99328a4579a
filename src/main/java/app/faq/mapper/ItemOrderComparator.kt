/*
 * Orders FAQ items ascending by their order value.
 */
package app.faq.mapper

import faq2.FaqResponse

class ItemOrderComparator<T> : Comparator<FaqResponse.Category.Item> {

    /**
     * Equal orders compare as zero, keeping their relative order in stable sorts.
     */
    override fun compare(first: FaqResponse.Category.Item, second: FaqResponse.Category.Item): Int =
        compareValues(first.order, second.order)

}
