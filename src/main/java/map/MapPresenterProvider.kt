/*
 * Host type for the map screen, bound to MapPresenterContract presenters.
 */
package map

import host.SnoozeOptionHost

interface MapPresenterProvider : SnoozeOptionHost<MapPresenterContract>
