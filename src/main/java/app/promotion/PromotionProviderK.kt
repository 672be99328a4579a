/*
 * Declares an empty class the injector builds without any dependencies.
 */
package app.promotion

import javax.inject.Inject

class PromotionProviderK @Inject constructor() {}
