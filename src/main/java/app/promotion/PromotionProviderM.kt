/*
 * Empty class; the injector can construct it with no arguments.
 */
package app.promotion

import javax.inject.Inject

class PromotionProviderM @Inject constructor() {}
