/*
 * Empty class that the injector can build with no arguments.
 */
package app.injection3

import javax.inject.Inject

class DefaultInjectable @Inject constructor()
