/*
 * An empty injectable class with a no-argument constructor and no members.
 */
package app.evvenex

import javax.inject.Inject

class EvveNexFactory @Inject constructor()
