package app.faq.mapper

import faq2.FaqResponse

class ItemOrderComparator<T> : Comparator<FaqResponse.Category.FaqItem> {

    /**
     * Sorts ascending by order. Equal orders return 0, so the caller's stable sort keeps their
     * input order.
     */
    override fun compare(first: FaqResponse.Category.FaqItem, second: FaqResponse.Category.FaqItem): Int =
        compareValues(first.order, second.order)

}
