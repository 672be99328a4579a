package addmeeting.presenter

import host.SnoozeOptionHost

/**
 * Calendar screen's view contract, declaring nothing beyond SnoozeOptionHost typed to
 * CalendarPresenter.
 */
interface CalendarView : SnoozeOptionHost<CalendarPresenter>
