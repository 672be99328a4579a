/*
 * Converts an Azure filter response into a CustomCategory, or into null when any of id, sortOrder,
 * name, imageURL or color is null.
 */
package app.mapping.place

import app.azure.response.AzureFilterResponse
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import javax.inject.Inject
import mapping2.Mapper

class PlaceCategoryMapper @Inject constructor() : Mapper<Any, PlaceEnterpriseCategory.CustomCategory> {
    fun toCustomCategory(remoteModel: AzureFilterResponse): PlaceEnterpriseCategory.CustomCategory? {
        return if (remoteModel.id == null || remoteModel.sortOrder == null || remoteModel.name == null || remoteModel.imageURL == null || remoteModel.color == null) null
        else PlaceEnterpriseCategory.CustomCategory(remoteModel.id, remoteModel.sortOrder, remoteModel.name, remoteModel.imageURL, remoteModel.color)
    }

    override fun map(remoteModel: Any): PlaceEnterpriseCategory.CustomCategory? {
        // Casts the untyped input to AzureFilterResponse; any other type throws
        // ClassCastException.
        return toCustomCategory(remoteModel as AzureFilterResponse)
    }
}
