/*
 * Injectable class with an empty constructor and no members.
 */
package app.mapping.trip

import javax.inject.Inject

class ShareTypeMapper @Inject constructor()
