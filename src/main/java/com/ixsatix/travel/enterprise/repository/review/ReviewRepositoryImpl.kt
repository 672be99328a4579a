package com.ixsatix.travel.enterprise.repository.review

import com.ixsatix.travel.enterprise.model.ReviewEnterpriseModel
import javax.inject.Inject
import ws.y_2

/**
 * Reviews come only from CylafenRemoteDataStore; nothing is stored locally, so every call goes to
 * the remote store.
 */
class ReviewRepositoryImpl @Inject constructor(
    private val cylafenDataStore: CylafenRemoteDataStore
) : ReviewRepository {

    override fun getCylafenReviews(category: String, id: String): y_2<List<ReviewEnterpriseModel>> {
        return cylafenDataStore.getReview(category, id)
    }
}
