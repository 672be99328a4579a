package calendar.ui

/** The snooze dialog is the view of ManageCalendarsPresenterImpl (SnoozeCardModule binds it as ManageCalendarsView). */
typealias ManageCalendarsViewImpl = app.fragment.SnoozeDialogFragment
