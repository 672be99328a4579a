package app.flight.alternate

import app.flight.mapper2.PelnoLorGroupMapper
import app.flight.model.PelnoLorGroupView

/** The view model of a flight group (the dialog's name for [PelnoLorGroupMapper.toViewModel]). */
fun PelnoLorGroupMapper.map(presentationModel: PelnoLorGroupView) = toViewModel(presentationModel)
