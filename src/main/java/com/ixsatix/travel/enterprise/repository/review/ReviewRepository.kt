package com.ixsatix.travel.enterprise.repository.review

import com.ixsatix.travel.enterprise.model.ReviewEnterpriseModel
import ws.y_2

interface ReviewRepository {
    /**
     * category and id are plain strings here, not PlaceEnterpriseCategory.
     */
    fun getCylafenReviews(category: String, id: String): y_2<List<ReviewEnterpriseModel>>
}
