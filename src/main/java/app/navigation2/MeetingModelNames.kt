package app.navigation2

import calendar.presentation2.AddMeetingPresentationModel

/** The meeting's place: the location text the user picked. */
val AddMeetingPresentationModel.place: String? get() = location
