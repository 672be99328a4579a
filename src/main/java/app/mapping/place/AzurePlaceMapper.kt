/*
 * Turns one Azure place response, paired with the custom category it was fetched under, into a
 * PlaceEnterpriseModel. map receives an untyped value, casts it to Params and hands it to
 * toPlaceModel. toPlaceModel builds the model inside a try block, so a missing required field or
 * an unparsable number is logged and yields null instead of throwing.
 */
package app.mapping.place

import app.azure.response.AzurePlaceResponse
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlacePointEnterpriseModel
import javax.inject.Inject
import logging.Logger
import mapping2.Mapper

class AzurePlaceMapper @Inject constructor(
) : Mapper<Any, PlaceEnterpriseModel> {

    /**
     * Returns null rather than throwing when name, id, latitude or longitude is null or a
     * conversion fails; model stays null unless the whole constructor call completes.
     */
    fun toPlaceModel(remoteModel: Params): PlaceEnterpriseModel? {
        var model : PlaceEnterpriseModel?= null
       try {
          // requireNotNull throws IllegalArgumentException on null, and the catch below turns that
          // into a logged null result; id is used both as the model id and inside Source.Azure.
          val name = requireNotNull(remoteModel.place.name)
          val id = requireNotNull(remoteModel.place.id)
          // Empty strings for phone, website, summary and rating become null. An address exists
          // only when addressLine1 is non-empty, and it carries the place name in line2 and
          // addressLine2 in line3. Score halves the rating, so a rating of "8" becomes 4.0. The
          // trailing positional arguments fill the remaining fields with nulls, empty lists, empty
          // opening hours and false.
          model= PlaceEnterpriseModel(
                    point = PlacePointEnterpriseModel(
                            name = name,
                            geo = CoordinateEnterpriseModel(
                                    latitude = requireNotNull(remoteModel.place.latitude).toDouble(),
                                    longitude = requireNotNull(remoteModel.place.longitude).toDouble()
                            ),
                            category = remoteModel.filter,
                            source = PlacePointEnterpriseModel.Source.Azure(id),
                            alias = null
                    ),
                    id = id,
                    phone = if (remoteModel.place.phone.isNullOrEmpty()) null else remoteModel.place.phone,
                    url = if (remoteModel.place.website.isNullOrEmpty()) null else remoteModel.place.website,
                    address = if (remoteModel.place.addressLine1.isNullOrEmpty()) null else AddressEnterpriseModel(
                            addressLine1 = remoteModel.place.addressLine1,
                            city = remoteModel.place.city,
                            country = remoteModel.place.country,
                            line2 = remoteModel.place.name,
                            line3 = remoteModel.place.addressLine2,
                            postalCode = remoteModel.place.postalCode
                    ),
                    description = if (remoteModel.place.summary.isNullOrEmpty()) null else remoteModel.place.summary,
                    score = if (remoteModel.place.rating.isNullOrEmpty()) null else (remoteModel.place.rating.toDouble() / 2),
                    null,
                    emptyList(),
                    emptyList(),
                    null,
                    PlaceEnterpriseModel.PlaceOpeningHours(null, emptyList()),
                    emptyList(),
                    emptyList(),
                    null,
                    false
            )
        }
        catch (e : Exception){
            Logger.log("AzurePlaceMapper: "+e.toString());

        }
        return model
    }

    override fun map(remoteModel: Any): PlaceEnterpriseModel? {
        // A remoteModel that is not a Params fails here with ClassCastException, outside the try
        // block in toPlaceModel, so that exception reaches the caller.
        return toPlaceModel(remoteModel as Params)
    }

    /**
     * filter becomes the point's category; place supplies every other field.
     */
    data class Params(val filter: PlaceEnterpriseCategory.CustomCategory, val place: AzurePlaceResponse)
}
