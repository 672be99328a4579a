/*
 * Serializable loyalty program search entry: id, name and company.
 */
package app.loyalty4

import java.io.Serializable

data class SearchLoyaltyProgramModel(val id: String, val name: String, val company: String) : Serializable {
}
