/*
 * Copies an address field by field between the UI view model and the presentation model, in either
 * direction, changing no values. Both directions live in the companion object so they can be
 * called without an instance, and the injectable instance methods at the bottom only forward to
 * them.
 */
package mobileui.mapper

import app.flight.model.AddressPresentationModel
import com.ixsatix.travel.mobileui.model.AddressViewModel
import javax.inject.Inject

class AddressMapper @Inject constructor() {
    companion object {

        /**
         * All eight fields are passed by name, so constructor parameter order does not matter. A
         * field added to either model must also be listed here and in toViewModel, or it will not
         * carry across.
         */
        fun toPresentationModel(viewModel: AddressViewModel): AddressPresentationModel {
            return AddressPresentationModel(
                addressLine1 = viewModel.addressLine1,
                addressLine2 = viewModel.addressLine2,
                city = viewModel.city,
                stateCode = viewModel.stateCode,
                postalCode = viewModel.postalCode,
                country = viewModel.country,
                countryCode = viewModel.countryCode,
                name = viewModel.name
            )
        }

        /**
         * Mirrors toPresentationModel over the same eight fields, so a round trip hands back the
         * same field values.
         */
        fun toViewModel(presentationModel: AddressPresentationModel): AddressViewModel {
            return AddressViewModel(
                addressLine1 = presentationModel.addressLine1,
                addressLine2 = presentationModel.addressLine2,
                city = presentationModel.city,
                stateCode = presentationModel.stateCode,
                postalCode = presentationModel.postalCode,
                country = presentationModel.country,
                countryCode = presentationModel.countryCode,
                name = presentationModel.name
            )
        }

    }
    // Instance forms for injected callers; the mapping stays in the companion.
    fun toPresentationModel(viewModel: AddressViewModel): AddressPresentationModel = Companion.toPresentationModel(viewModel)
    fun toViewModel(presentationModel: AddressPresentationModel): AddressViewModel = Companion.toViewModel(presentationModel)
}
