/*
 * Wraps a loyalty category as a toggle item whose id is its display text and whose checked state
 * reads and writes isSelected.
 */
package app.loyalty3

import app.component.ToggleItem
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramCategoryType

data class CategoryButtonElement(
    val category: LoyaltyProgramCategoryType,
    val displayText: String,
    var isSelected: Boolean
) : ToggleItem(displayText, isSelected) {
    override val id = displayText
    override var checked by this::isSelected
}
