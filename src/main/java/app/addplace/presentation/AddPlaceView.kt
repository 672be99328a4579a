/*
 * View contract for adding a place: a SnoozeOptionHost typed to the add-place presenter contract.
 */
package app.addplace.presentation

import host.SnoozeOptionHost

interface AddPlaceView : SnoozeOptionHost<AddPlacePresenterContract>
