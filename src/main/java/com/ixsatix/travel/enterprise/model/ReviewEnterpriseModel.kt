/*
 * Immutable review record; every field, including the Joda-Time date, may be null.
 */
package com.ixsatix.travel.enterprise.model

import org.joda.time.DateTime

data class ReviewEnterpriseModel(
    val id: String?,
    val user: String?,
    val rating: Double?,
    val review: String?,
    val date: DateTime?
)
