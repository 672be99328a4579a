/*
 * Empty class; its no-argument constructor lets the injector create instances.
 */
package app.promotion

import javax.inject.Inject

class PromotionProviderB @Inject constructor() {}
