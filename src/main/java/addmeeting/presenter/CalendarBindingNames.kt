package addmeeting.presenter

import databinding.FragmentCalendarBinding

// Calendar screen views under the names the presenter and its observers use: the empty-screen
// title and the empty-screen layout.
val FragmentCalendarBinding.titleText get() = emptyCalendarMessage
val FragmentCalendarBinding.contentLayout get() = emptyCalendarLayout
