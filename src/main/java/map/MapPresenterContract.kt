/*
 * Presenter contract for the map screen, adding one location-display call.
 */
package map

import host.BasePresenter

interface MapPresenterContract : BasePresenter {
  fun showIndoorLocation(latitude: Double, longitude: Double)
}
