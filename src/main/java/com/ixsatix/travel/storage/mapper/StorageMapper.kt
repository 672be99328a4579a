package com.ixsatix.travel.storage.mapper

/**
 * Converts between a stored form and an enterprise model. Reading may give null; writing must
 * always give a stored value.
 */
interface StorageMapper<StorageModel, EnterpriseModel> {
    fun toEnterpriseModel(storageModel: StorageModel): EnterpriseModel?
    fun toStorageModel(enterpriseModel: EnterpriseModel): StorageModel
}
