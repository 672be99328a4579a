/*
 * Empty class with an injectable constructor, so the injector can build it.
 */
package app.di4

import javax.inject.Inject

class DefaultFactory @Inject constructor()
