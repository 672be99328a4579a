/*
 * Presenter contract for the promotion screen; declares nothing beyond BasePresenter.
 */
package promotion2

import host.BasePresenter

interface PromotionContract: BasePresenter {
}
