package promotion2

import android.widget.LinearLayout
import com.emburse.allianz.travel.databinding.ActivityPromotionBinding
import com.ixsatix.travel.mobileui.promotion.PromotionActivity
import com.ixsatix.travel.mobileui.promotion.PromotionAdapter

/* Names PromotionObserver uses for members of the promotion screen. */

/** The screen's root layout, whose background takes the promotion's colour. */
internal val ActivityPromotionBinding.container: LinearLayout get() = bottomContainer

/** The promotion's analytics title. */
internal var PromotionActivity.AnalyticsInfo.title: String
    get() = analyticsTitle
    set(value) {
        analyticsTitle = value
    }

/** The listeners of the rows' actions (PromotionObserver sets its deep-link handler here). */
internal val PromotionAdapter.actionsClickHandler: PromotionAdapter.Listeners get() = listeners

/** The deep-link listener of the rows. */
internal var PromotionAdapter.Listeners.listener: PromotionAdapter.DeepLinkClickListener?
    get() = deepLinkClickListener
    set(value) {
        deepLinkClickListener = value
    }
