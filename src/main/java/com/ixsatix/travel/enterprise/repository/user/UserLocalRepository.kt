/*
 * Declares local storage for the user model. Reads come back either as a Single or as a nullable
 * in-memory value, and writes and clears come back as Completable. clear and clearFromMemory are
 * separate operations. getByVersion looks a user up by an integer version. saveUser takes the
 * user's fields one by one, while saveUserModel takes a whole model.
 */
package com.ixsatix.travel.enterprise.repository.user

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.HomeLocationModel
import com.ixsatix.travel.enterprise.model.UserModel

interface UserLocalRepository {
    fun getByVersion(version: Int): Single<UserModel>
    fun getFromMemory(): UserModel?
    fun getUser(): Single<UserModel>
    fun saveUserModel(model: UserModel): Completable
    fun saveUser(
        id: String,
        displayName: String?,
        homeLocation: HomeLocationModel?,
        merchantId: String?,
        roadmapAccessToken: String?,
        adalAccessToken: String?,
        email: String
    ): Completable

    fun refreshAuthenticationToken(): Completable
    fun clear(): Completable
    fun clearFromMemory(): Completable

    /** Stored at once (not a Completable): callers call it inside their own action. */
    fun saveUserAchievableAccountEligibility(isEligible: Boolean)
}
