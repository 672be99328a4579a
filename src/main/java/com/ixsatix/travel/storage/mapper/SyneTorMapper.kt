/*
 * Stores one loyalty program category with its list of programs: the category string sits in plain
 * form beside the encrypted Gson JSON of the list, and reading rebuilds both through
 * LoyaltyProgramCategoryMapper.
 */
package com.ixsatix.travel.storage.mapper

import app.crypto.StringCipher
import app.data.StoredLoyaltyProgram
import logging.Logger
import com.ixsatix.travel.enterprise.model.syneTor.SyneTorModel
import com.google.gson.GsonBuilder
import javax.inject.Inject

class SyneTorMapper @Inject constructor(
    val crypto: StringCipher,
    private val categoryMapper: LoyaltyProgramCategoryMapper
) : StorageMapper<StoredLoyaltyProgram, SyneTorModel> {

    val gson = GsonBuilder().create()

    override fun toEnterpriseModel(storageModel: StoredLoyaltyProgram): SyneTorModel? {
        return try {
            val json = crypto.decrypt(storageModel.json)
            SyneTorModel(
                categoryMapper.toEnterpriseModel(storageModel.category),
                gson.fromJson(json, SyneTorListType().type)
            )
        } catch (e: Exception) {
            Logger.logException(e)
            // Unlike the mappers that return null, a failed decrypt or parse here still yields a
            // model with the category and an empty list.
            SyneTorModel(categoryMapper.toEnterpriseModel(storageModel.category), emptyList())
        }
    }

    override fun toStorageModel(enterpriseModel: SyneTorModel) = StoredLoyaltyProgram(
        categoryMapper.toStorageModel(enterpriseModel.category),
        crypto.encrypt(gson.toJson(enterpriseModel.syneTor))
    )

    /**
     * Subclassing TypeToken keeps the generic List element type that Gson needs at runtime.
     */
    class SyneTorListType : com.google.gson.reflect.TypeToken<List<SyneTorModel.LoyaltyProgramModel>>()
}
