/*
 * Declares an empty class whose constructor the injector can call without arguments.
 */
package app.promotion

import javax.inject.Inject

class PromotionProviderC @Inject constructor() {}
