/*
 * Reads and writes the signed-in user as a versioned row holding the encrypted JSON of an auth
 * session. Reads fall back to a blank user of the latest version, carrying the merchant id passed
 * to the constructor. This happens whenever the row is missing, has an unknown version, or fails
 * to decrypt or parse. Writes serialise the version-1 session and stamp the current time.
 */
package com.ixsatix.travel.storage.mapper

import app.crypto.StringCipher
import app.data.AuthSession
import app.data.UserEntity
import com.ixsatix.travel.enterprise.model.UserModel
import com.google.gson.Gson
import org.joda.time.DateTime
import logging.AppLogger
import javax.inject.Inject

/**
 * This mapper will be used to read the user data.
 * If there is no user data stored (storage model is null), or we receive a version which we
 * don't have a mapping for, we should omit an empty model with the latest version and return that instead.
 */
class UserMapper @Inject constructor(
    val crypto: StringCipher,
    private val appMerchantId: String
) : StorageMapper<UserEntity?, UserModel> {

    val gson = Gson()

    override fun toEnterprise(storageModel: UserEntity?): UserModel {
        if (storageModel == null) {
            // The blank user takes appMerchantId. When a session is read, the session's own
            // merchantId is used instead.
            return UserModel(
                version = UserModel.getLatestVersion(),
                id = "",
                displayName = null,
                homeLocation = null,
                merchantId = appMerchantId,
                roadmapAccessToken = "",
                adalAccessToken = "",
                email = ""
            )
        }

        // Only version 1 has a session class. Other versions are logged and fall through to the
        // blank user below.
        val sessionClass = when (storageModel.version) {
            1 -> AuthSession.V1::class.java
            else -> {
                AppLogger.logMessage("no mapping available for this user model: ${storageModel.version}")
                null
            }
        }

        val session = if (sessionClass == null) null else try {
            val decryptedJson = crypto.decrypt(storageModel.json)
            // A parse result of null is treated the same as no session.
            gson.fromJson(decryptedJson, sessionClass) as AuthSession.V1?
        } catch (exception: Exception) {
            AppLogger.logError(exception)
            null
        }

        // This blank user matches the missing-row default, so every failure path returns an
        // identical model.
        return if (session == null) {
            UserModel(
                version = UserModel.getLatestVersion(),
                id = "",
                displayName = null,
                homeLocation = null,
                merchantId = appMerchantId,
                roadmapAccessToken = "",
                adalAccessToken = "",
                email = ""
            )
        } else UserModel(
            version = UserModel.Version.V1,
            id = session.id,
            displayName = session.displayName,
            homeLocation = session.homeLocation,
            merchantId = session.merchantId,
            roadmapAccessToken = session.roadmapAccessToken,
            adalAccessToken = session.adalAccessToken,
            email = session.email
        )
    }

    /**
     * The when compiles without an else, so V1 is the only Version case. Adding a case needs a
     * branch here and in the inner when.
     */
    override fun toStorage(enterpriseModel: UserModel): UserEntity = when (enterpriseModel.version) {
        UserModel.Version.V1 -> {
            val session = AuthSession.V1(
                id = enterpriseModel.id,
                displayName = enterpriseModel.displayName,
                homeLocation = enterpriseModel.homeLocation,
                merchantId = enterpriseModel.merchantId,
                roadmapAccessToken = enterpriseModel.roadmapAccessToken,
                adalAccessToken = enterpriseModel.adalAccessToken,
                email = enterpriseModel.email
            )
            val serialisedJson = gson.toJson(session)
            val encryptedJson = crypto.encrypt(serialisedJson)

            // lastUpdated is the time of this mapping call, not a value taken from the model.
            UserEntity(
                version = when (enterpriseModel.version) {
                    UserModel.Version.V1 -> 1
                },
                json = encryptedJson,
                lastUpdated = DateTime.now().millis
            )
        }
    }
}
