/*
 * Injectable class with no members, state or behaviour of its own.
 */
package place.category.mapping

import javax.inject.Inject

class PlaceDefaults @Inject constructor()
