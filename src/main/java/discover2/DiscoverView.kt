/*
 * Discover view contract: a presenter host that can also check location permission.
 */
package discover2

import host.SnoozeOptionHost

interface DiscoverView : SnoozeOptionHost<DiscoverPresenterContract> {
    fun checkLocationPermission()
}
