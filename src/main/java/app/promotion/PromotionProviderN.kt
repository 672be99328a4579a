/*
 * Declares a memberless class the injector creates through its no-argument constructor.
 */
package app.promotion

import javax.inject.Inject

class PromotionProviderN @Inject constructor() {}
