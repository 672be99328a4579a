package promotion2

import com.ixsatix.travel.mobileui.promotion.PromotionActivity
import promotion.GetLatestPromotionUseCase

import javax.inject.Inject

class PromotionPresenter @Inject constructor(promotionView: PromotionActivity, private val disposable: GetLatestPromotionUseCase) : PromotionContract {

    /**
     * Exposed as the interface type, so callers cast back to PromotionActivity.
     */
    val view: PromotionView = promotionView

    /** The use case that loads the promotion (the name PromotionActivity uses). */
    val getPromotion: GetLatestPromotionUseCase get() = disposable

    /**
     * Disposing the use case is all that stop does.
     */
    override fun stop() {
        disposable.dispose()
    }

    // Not supported: always throws.
    override fun start() {
        throw NullPointerException()
    }
}
