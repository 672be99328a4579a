/*
 * Exposes a PromotionElementMapper received through constructor injection as a read-only property.
 */
package app.promotion

import javax.inject.Inject

class PromotionViewModelHolderR @Inject constructor(
    val viewModelMapper: PromotionElementMapper
)
