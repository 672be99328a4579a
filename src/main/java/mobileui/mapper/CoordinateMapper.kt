/*
 * Converts a latitude and longitude pair between the UI view model and the presentation model, in
 * both directions. The conversions are companion functions, and the injectable instance methods
 * forward to them.
 */
package mobileui.mapper

import app.flight.model.CoordinatePresentationModel
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import javax.inject.Inject

class CoordinateMapper @Inject constructor() {
    companion object {
        /**
         * Arguments go by position, so the first constructor parameter receives latitude and the
         * second receives longitude. toViewModel keeps the same order.
         */
        fun toPresentationModel(viewModel: CoordinateViewModel): CoordinatePresentationModel {
            return CoordinatePresentationModel(
                viewModel.latitude,
                viewModel.longitude
            )
        }

        fun toViewModel(presentationModel: CoordinatePresentationModel): CoordinateViewModel {
            return CoordinateViewModel(
                presentationModel.latitude,
                presentationModel.longitude
            )
        }
    }
    // Instance forms for injected callers; the mapping stays in the companion.
    fun toPresentationModel(viewModel: CoordinateViewModel): CoordinatePresentationModel = Companion.toPresentationModel(viewModel)
    fun toViewModel(presentationModel: CoordinatePresentationModel): CoordinateViewModel = Companion.toViewModel(presentationModel)
}
