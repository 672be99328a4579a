/*
 * Holds one review for display; every field may be null.
 */
package app.flight.model

import org.joda.time.DateTime

data class ReviewPresentationModel(
    val id: String?,
    val user: String?,
    val rating: Double?,
    val review: String?,
    val date: DateTime?
)
