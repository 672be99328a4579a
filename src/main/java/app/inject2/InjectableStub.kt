/*
 * Empty class with an injectable no-argument constructor, so the injector can create it.
 */
package app.inject2

import javax.inject.Inject

class InjectableStub @Inject constructor()
