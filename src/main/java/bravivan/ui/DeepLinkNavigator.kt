package bravivan.ui

import app.events2.EventBus
import app.events2.TripEvent
import com.ixsatix.travel.mobileui.promotion.PromotionAdapter
import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity

class DeepLinkNavigator : PromotionAdapter.DeepLinkClickListener {

    constructor()

    /** The risk and safety presenter's form; the link alone decides where to go. */
    constructor(activity: RiskAndSafetyActivity, model: PromotionEnterpriseModel) : this()

    /**
     * The link is posted unchanged; the EventBus subscriber for OpenDeepLink performs the
     * navigation.
     */
    override fun onDeepLinkClick(deepLink: String) {
        EventBus.post(TripEvent.OpenDeepLink(deepLink))
    }
}
