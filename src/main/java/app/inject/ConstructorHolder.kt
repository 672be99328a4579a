/*
 * An empty class whose only member is an injectable no-argument constructor.
 */
package app.inject

import javax.inject.Inject

class ConstructorHolder @Inject constructor()
