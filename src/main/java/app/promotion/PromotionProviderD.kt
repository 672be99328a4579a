/*
 * Empty class that the injector can create with no dependencies.
 */
package app.promotion

import javax.inject.Inject

class PromotionProviderD @Inject constructor() {}
