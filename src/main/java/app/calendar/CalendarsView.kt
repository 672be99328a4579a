/*
 * View contract for the calendars screen: a SnoozeOptionHost bound to CalendarsPresenter.
 */
package app.calendar

import host.SnoozeOptionHost

interface CalendarsView : SnoozeOptionHost<CalendarsPresenter>
