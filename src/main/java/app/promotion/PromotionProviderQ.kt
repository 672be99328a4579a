/*
 * Declares an empty class the injector builds with no dependencies.
 */
package app.promotion

import javax.inject.Inject

class PromotionProviderQ @Inject constructor() {}
