/*
 * Declares a memberless class constructible by the injector with no arguments.
 */
package app.promotion

import javax.inject.Inject

class PromotionProviderH @Inject constructor()
