/*
 * Carries one review's fields, each nullable, with a Joda-Time date.
 */
package travel.model

import org.joda.time.DateTime

data class ReviewViewModel(
    val id: String?,
    val user: String?,
    val rating: Double?,
    val review: String?,
    val date: DateTime?
)
