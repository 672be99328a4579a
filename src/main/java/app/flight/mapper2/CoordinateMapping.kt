package app.flight.mapper2

import app.flight.model.CoordinatePresentationModel
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import mobileui.mapper.CoordinateMapper

/** The group mapper's name for [CoordinateMapper.toPresentationModel]. */
internal fun CoordinateMapper.toPresentation(viewModel: CoordinateViewModel): CoordinatePresentationModel =
    toPresentationModel(viewModel)
