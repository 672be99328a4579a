/*
 * Empty class the injector can build without supplying any dependencies.
 */
package app.promotion

import javax.inject.Inject

class PromotionProviderG @Inject constructor() {}
