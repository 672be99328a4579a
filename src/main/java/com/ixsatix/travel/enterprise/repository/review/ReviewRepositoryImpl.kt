package com.ixsatix.travel.enterprise.repository.review

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.ReviewEnterpriseModel
import javax.inject.Inject

/**
 * Reviews come only from CylafenRemoteDataStore; nothing is stored locally, so every call goes to
 * the remote store.
 */
class ReviewRepositoryImpl @Inject constructor(
    private val cylafenDataStore: CylafenRemoteDataStore
) : ReviewRepository {

    override fun getCylafenReviews(category: String, id: String): Single<List<ReviewEnterpriseModel>> {
        return cylafenDataStore.getReview(category, id)
    }
}
