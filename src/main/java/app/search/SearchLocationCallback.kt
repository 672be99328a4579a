/*
 * Acts as a no-argument function that forwards each call to the fragment's handleSearchLocation.
 */
package app.search

import com.ixsatix.travel.mobileui.searchLocation.SearchLocationFragment

internal class SearchLocationCallback(private val fragment: SearchLocationFragment) : () -> Unit {
    override fun invoke() {
        fragment.handleSearchLocation()
    }
}
