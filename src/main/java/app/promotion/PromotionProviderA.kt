/*
 * Declares an empty class the injector can build without any arguments.
 */
package app.promotion

import javax.inject.Inject

class PromotionProviderA @Inject constructor() {}
