/*
 * Its mapper must be assigned before first read, or reading throws
 * UninitializedPropertyAccessException.
 */
package app.promotion

import javax.inject.Inject

class PromotionViewModelHolderO @Inject constructor() {
    lateinit var viewModelMapper: PromotionElementMapper
}
