/*
 * Holds no data or members; its injectable constructor takes nothing.
 */
package app.stay

import javax.inject.Inject

class RoomDetails @Inject constructor()
