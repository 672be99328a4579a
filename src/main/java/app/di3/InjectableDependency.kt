/*
 * Empty class that an Inject constructor lets be built without arguments.
 */
package app.di3

import javax.inject.Inject

class InjectableDependency @Inject constructor()
