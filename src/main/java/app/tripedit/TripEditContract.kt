/*
 * Marker contract for the trip edit screen that adds nothing to PresenterContract.
 */
package app.tripedit

import app.mvp.base.PresenterContract

interface TripEditContract : PresenterContract
