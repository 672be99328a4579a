package com.ixsatix.travel.enterprise.repository.user

import com.ixsatix.travel.enterprise.model.HomeLocationModel
import com.ixsatix.travel.enterprise.model.UserModel
import ws.b
import ws.y_2

interface UserLocalRepository {
    fun getByVersion(version: Int): y_2<UserModel>
    /**
     * Synchronous read with no persistent storage access; returns null when no user is held in
     * memory.
     */
    fun getFromMemory(): UserModel?
    fun getUser(): y_2<UserModel>
    fun saveUserModel(model: UserModel): b
    fun saveUser(
        userFirstName: String,
        userLastName: String,
        homeLocationModel: HomeLocationModel,
        userEmail: String,
        userPhone: String,
        merchantId: String,
        accessToken: String
    ): b

    fun refreshAuthenticationToken(): b
    fun clear(): b
    fun clearFromMemory(): b
}
