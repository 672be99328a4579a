/*
 * Marker interface that adds no members to BasePresenter and gives this presenter its own type.
 */
package calendar.presentation

import host.BasePresenter

interface ManageCalendarsPresenter : BasePresenter
