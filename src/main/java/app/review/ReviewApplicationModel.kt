/*
 * Holds one review's id, user, rating, text and date, all nullable.
 */
package app.review

import org.joda.time.DateTime

data class ReviewApplicationModel(
    val id: String?,
    val user: String?,
    val rating: Double?,
    val review: String?,
    val date: DateTime?
)
