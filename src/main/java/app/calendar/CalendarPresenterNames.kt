package app.calendar

import calendar.account.ManageCalendarsFragment

/** The presenter's name for the alert's dismiss action. */
internal fun ManageCalendarsFragment.showAlertWithRandomTitle(message: String, completion: (() -> Unit)?) =
    showAlertWithRandomTitle(message = message, onDismiss = completion)
