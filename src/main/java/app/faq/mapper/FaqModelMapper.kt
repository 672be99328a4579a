/*
 * Converts a remote FAQ response into FaqModel: map delegates to toFaqModel, which sorts
 * categories by order and builds each through toCategory, which in turn sorts that category's
 * items by order and copies their question, answer and order.
 */
package app.faq.mapper

import com.ixsatix.travel.enterprise.FaqModel
import faq2.FaqResponse
import javax.inject.Inject
import mapping2.Mapper

class FaqModelMapper @Inject constructor() : Mapper<FaqResponse, FaqModel> {

    override fun map(remoteModel: FaqResponse): FaqModel = toFaqModel(remoteModel)

    /**
     * sortedWith returns a new sorted list and is stable, so categories with equal order keep
     * their response order.
     */
    private fun toFaqModel(remoteModel: FaqResponse) =
        FaqModel(
            remoteModel.categories
                .sortedWith(CategoryOrderComparator<FaqResponse.Category>())
                .map { category: FaqResponse.Category ->
                    toCategory(category)
                }
        )

    private fun toCategory(category: FaqResponse.Category) =
        FaqModel.Category(
            title = category.title,
            items = category.items
                .sortedWith(ItemOrderComparator<FaqResponse.Category.Item>())
                .map { item: FaqResponse.Category.Item ->
                    FaqModel.Category.Item(
                        question = item.question,
                        answer = item.answer,
                        order = item.order
                    )
                },
            order = category.order
        )

}
