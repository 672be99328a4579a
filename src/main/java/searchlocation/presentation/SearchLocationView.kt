/*
 * Declares the location search view as a snooze-option host for its presenter.
 */
package searchlocation.presentation

import host.SnoozeOptionHost

interface SearchLocationView : SnoozeOptionHost<SearchLocationPresenter>
