/*
 * Declares an empty class that the injector can build without dependencies.
 */
package place.presentation

import javax.inject.Inject

class PlaceMapperProvider @Inject constructor()
