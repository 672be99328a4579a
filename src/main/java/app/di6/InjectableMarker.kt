/*
 * Declares an empty class whose @Inject constructor lets a JSR-330 injector create it.
 */
package app.di6

import javax.inject.Inject

class InjectableMarker @Inject constructor()
