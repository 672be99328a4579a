/*
 * Injectable class with no members, so the injector can build it but it holds no state.
 */
package requests

import javax.inject.Inject

class RequestDefaults @Inject constructor()
