package addmeeting.presenter

import host.BasePresenter

/** Presenter of the calendar event list of the add-meeting flow (implemented by CalendarPresenterImpl). */
interface CalendarPresenter : BasePresenter
