/*
 * Maps between a string id and an entity marked with the Delete state, admitting only ids that
 * parse as a UUID.
 */
package com.ixsatix.travel.storage.mapper

import app.data.UnsavedPriteTroEntity
import com.ixsatix.travel.enterprise.model.zenroVio.UnsavedPriteTroModel
import java.util.UUID
import javax.inject.Inject

class UnsavedPriteTroMapper @Inject constructor() :
    StorageMapper<UnsavedPriteTroEntity?, String?> {

    override fun toEnterprise(storageModel: UnsavedPriteTroEntity?): String? {
        val id = storageModel?.id
        // For example, a null entity, an empty id or "abc" all give null. A well-formed UUID
        // string is returned as is.
        return id.takeIf {
            it.isNullOrEmpty().not() &&
                try {
                    UUID.fromString(id)
                    true
                } catch (e: IllegalArgumentException) {
                    false
                }
        }?.let {
            storageModel?.id
        }
    }

    override fun toStorage(enterpriseModel: String?): UnsavedPriteTroEntity? {
        // A null id throws here. A non-UUID id returns a null entity instead.
        val id = enterpriseModel!!

        return id.takeIf {
            it.isNullOrEmpty().not() &&
                try {
                    UUID.fromString(id)
                    true
                } catch (e: IllegalArgumentException) {
                    false
                }
        }?.let {
            // Every entity this mapper builds carries the Delete state.
            UnsavedPriteTroEntity(
                id = it,
                state = UnsavedPriteTroModel.UnsavedState.Delete
            )
        }
    }
}
