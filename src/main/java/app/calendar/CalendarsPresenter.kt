/*
 * Presenter type for the calendars screen; adds no members to BasePresenter.
 */
package app.calendar

import host.BasePresenter

interface CalendarsPresenter : BasePresenter
