/*
 * Repository contract that fetches a review list by a String category and an id.
 */
package com.ixsatix.travel.enterprise.repository.review

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.ReviewEnterpriseModel

interface ReviewRepository {
    fun getCylafenReviews(category: String, id: String): Single<List<ReviewEnterpriseModel>>
}
