/*
 * Converts addresses between AddressPresentationModel and AddressApplicationModel in both
 * directions by copying the same eight fields by name, so a round trip keeps every value.
 * toPresentationOrNull adds a path for optional addresses: null in gives null out, and any other
 * input gives the same result as toPresentation. Each conversion lives in the companion, and the
 * injectable instance methods only forward.
 */
package app.mapper

import app.flight.model.AddressPresentationModel
import app.model.AddressApplicationModel
import javax.inject.Inject

class TripMapper @Inject constructor() {
    companion object {
        /**
         * Copies every field one-to-one, with no trimming or validation. A field added to AddressApplicationModel
         * must also be added here, in toPresentation and in toPresentationOrNull.
         */
        fun toApplication(presentationModel: AddressPresentationModel): AddressApplicationModel {
            return AddressApplicationModel(
                addressLine1 = presentationModel.addressLine1,
                city = presentationModel.city,
                country = presentationModel.country,
                countryCode = presentationModel.countryCode,
                stateCode = presentationModel.stateCode,
                name = presentationModel.name,
                addressLine2 = presentationModel.addressLine2,
                postalCode = presentationModel.postalCode,
            )
        }

        /**
         * Arguments are named, so reordering the model's constructor parameters does not change
         * which value lands in which field.
         */
        fun toPresentation(applicationModel: AddressApplicationModel): AddressPresentationModel {
            return AddressPresentationModel(
                addressLine1 = applicationModel.addressLine1,
                city = applicationModel.city,
                country = applicationModel.country,
                countryCode = applicationModel.countryCode,
                stateCode = applicationModel.stateCode,
                name = applicationModel.name,
                addressLine2 = applicationModel.addressLine2,
                postalCode = applicationModel.postalCode,
            )
        }

        /**
         * Accepts a missing address. A non-null input yields an object with the same field values
         * toPresentation would produce, because the copy is the same field for field.
         */
        fun toPresentationOrNull(applicationModel: AddressApplicationModel?): AddressPresentationModel? {
            return if (applicationModel != null) {
                AddressPresentationModel(
                    addressLine1 = applicationModel.addressLine1,
                    city = applicationModel.city,
                    country = applicationModel.country,
                    countryCode = applicationModel.countryCode,
                    stateCode = applicationModel.stateCode,
                    name = applicationModel.name,
                    addressLine2 = applicationModel.addressLine2,
                    postalCode = applicationModel.postalCode,
                )
            } else {
                // A null address stays null rather than becoming an empty model, so callers must
                // handle the null case themselves.
                null
            }
        }
    }
    // Instance forms for injected callers; the mapping stays in the companion.
    fun toApplication(presentationModel: AddressPresentationModel): AddressApplicationModel = Companion.toApplication(presentationModel)
    fun toPresentation(applicationModel: AddressApplicationModel): AddressPresentationModel = Companion.toPresentation(applicationModel)
    /**
     * The instance form keeps the nullable contract of the companion version unchanged.
     */
    fun toPresentationOrNull(applicationModel: AddressApplicationModel?): AddressPresentationModel? = Companion.toPresentationOrNull(applicationModel)
}
