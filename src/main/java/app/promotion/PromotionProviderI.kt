/*
 * Empty class whose no-argument constructor the injector can call.
 */
package app.promotion

import javax.inject.Inject

class PromotionProviderI @Inject constructor() {}
