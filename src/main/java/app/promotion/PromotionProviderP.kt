/*
 * Empty class the injector can construct without supplying any arguments.
 */
package app.promotion

import javax.inject.Inject

class PromotionProviderP @Inject constructor() {}
