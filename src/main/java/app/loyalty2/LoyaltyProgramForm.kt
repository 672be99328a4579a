package app.loyalty2

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramCategoryType

/**
 * Every field starts null and may stay null. FILL_IN_ALL_FIELDS is the only error value.
 */
class LoyaltyProgramForm {

    enum class FormField {
        MEMBERSHIP_NUMBER,
        LOYALTY_PROGRAM,
        CATEGORY
    }

    enum class ErrorMessage {
        FILL_IN_ALL_FIELDS
    }

    var membershipNumber: String? = null
    var loyaltyProgramName: String? = null
    var programCode: String? = null
    var accountName: String? = null
    var category: LoyaltyProgramCategoryType? = null

    /** Id of the membership being edited (null for a new one). */
    var membershipId: String? = null

    /** The membership number as typed into its field. */
    var membershipNumberInput: String?
        get() = membershipNumber
        set(value) {
            membershipNumber = value
        }
}
