/*
 * Copies a frequent place field by field between its stored row and its enterprise model, with no
 * encryption or JSON step in between. The interface methods only delegate to the two public
 * helpers, so either name gives the same result.
 */
package com.ixsatix.travel.storage.mapper

import app.data.StoredFrequentPlace
import com.ixsatix.travel.enterprise.model.FrequentPlaceEnterpriseModel
import javax.inject.Inject

class FrequentPlaceMapper @Inject constructor() :
    StorageMapper<StoredFrequentPlace, FrequentPlaceEnterpriseModel> {

    override fun toEnterpriseModel(storageModel: StoredFrequentPlace): FrequentPlaceEnterpriseModel {
        return toFrequentPlaceModel(storageModel)
    }

    fun toFrequentPlaceModel(storageModel: StoredFrequentPlace): FrequentPlaceEnterpriseModel {
        // Arguments are positional, so placeId, description, title, subTitle, frequency must
        // follow the constructor's parameter order here and in the reverse mapping below.
        return FrequentPlaceEnterpriseModel(
            storageModel.placeId,
            storageModel.description,
            storageModel.title,
            storageModel.subTitle,
            storageModel.frequency
        )
    }

    override fun toStorageModel(enterpriseModel: FrequentPlaceEnterpriseModel): StoredFrequentPlace {
        return toFrequentPlaceStorageModel(enterpriseModel)
    }

    fun toFrequentPlaceStorageModel(enterpriseModel: FrequentPlaceEnterpriseModel): StoredFrequentPlace {
        return StoredFrequentPlace(
            enterpriseModel.placeId,
            enterpriseModel.description,
            enterpriseModel.title,
            enterpriseModel.subTitle,
            enterpriseModel.frequency
        )
    }
}
