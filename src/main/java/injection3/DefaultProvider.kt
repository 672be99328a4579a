/*
 * Empty class whose @Inject constructor lets the injector create it without dependencies.
 */
package injection3

import javax.inject.Inject

class DefaultProvider @Inject constructor()
