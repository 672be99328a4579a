/*
 * Declares an injectable class with no members or behaviour.
 */
package app.evvenex.mapping

import javax.inject.Inject

class EvveNexMapperFactory @Inject constructor()
