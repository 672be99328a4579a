/*
 * Declares a memberless class the injector builds through its no-argument constructor.
 */
package app.promotion

import javax.inject.Inject

class PromotionProviderF @Inject constructor()
