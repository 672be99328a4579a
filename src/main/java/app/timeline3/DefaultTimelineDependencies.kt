/*
 * An empty class with an injectable no-argument constructor and no state.
 */
package app.timeline3

import javax.inject.Inject

class DefaultTimelineDependencies @Inject constructor()
