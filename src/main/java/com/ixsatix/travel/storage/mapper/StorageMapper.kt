package com.ixsatix.travel.storage.mapper

/**
 * Converts between a stored form and an enterprise model. Reading may give null; writing must
 * always give a stored value.
 *
 * The mappers name the pair either toEnterpriseModel/toStorageModel or toEnterprise/toStorage;
 * each name delegates to the other, so an implementation overrides one name of each pair and
 * callers may use either.
 */
interface StorageMapper<StorageModel, EnterpriseModel> {
    fun toEnterpriseModel(storageModel: StorageModel): EnterpriseModel? = toEnterprise(storageModel)
    fun toStorageModel(enterpriseModel: EnterpriseModel): StorageModel = toStorage(enterpriseModel)
    fun toEnterprise(storageModel: StorageModel): EnterpriseModel? = toEnterpriseModel(storageModel)
    fun toStorage(enterpriseModel: EnterpriseModel): StorageModel = toStorageModel(enterpriseModel)
}
