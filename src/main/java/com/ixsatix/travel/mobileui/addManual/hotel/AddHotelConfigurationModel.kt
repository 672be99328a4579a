package com.ixsatix.travel.mobileui.addManual.hotel

import android.os.Parcelable
import app.hotel.edit.AddHotelPresentationModel
import com.ixsatix.travel.mobileui.addManual.model.ManualHotelViewModel
import kotlinx.parcelize.Parcelize

/**
 * Start argument of the add-hotel form: which fields may be edited, and the hotel to prefill
 * (null for an empty form).
 */
@Parcelize
data class AddHotelConfigurationModel(
    val editableFields: AddHotelPresentationModel.EditableFields,
    val hotel: ManualHotelViewModel?
) : Parcelable
