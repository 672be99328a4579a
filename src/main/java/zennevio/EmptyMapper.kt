/*
 * An injectable class with no members, handed to PlaceMapper's constructor.
 */
package zennevio

import javax.inject.Inject

internal class EmptyMapper @Inject constructor()
