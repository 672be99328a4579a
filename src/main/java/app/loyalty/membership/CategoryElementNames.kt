package app.loyalty.membership

import app.loyalty3.CategoryButtonElement
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramCategoryType

/** The category picker's names for a category choice: its label and whether it is checked. */
fun CategoryButtonElement(category: LoyaltyProgramCategoryType, label: String, isChecked: Boolean): CategoryButtonElement =
    CategoryButtonElement(category = category, displayText = label, isSelected = isChecked)
