/*
 * View contract that is a SnoozeOptionHost typed to ManageCalendarsPresenter and adds nothing
 * else.
 */
package calendar.presentation

import host.SnoozeOptionHost

interface ManageCalendarsView : SnoozeOptionHost<ManageCalendarsPresenter>
