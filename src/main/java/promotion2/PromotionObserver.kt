/*
 * Applies the result of loading a promotion to the screen, which it reaches by casting the
 * presenter's view to PromotionActivity. On error it logs the throwable, hides loading and shows
 * an error. On success it sets the background, fills the adapter, tracks a Shown event and hides
 * loading.
 */
package promotion2

import app.timeline4.TimelineEvent
import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import com.ixsatix.travel.mobileui.promotion.PromotionDeepLinkListener
import com.ixsatix.travel.mobileui.promotion.PromotionActivity
import logging.Logger
import io.reactivex.observers.DisposableSingleObserver

class PromotionObserver(private val presenter: PromotionPresenter) : DisposableSingleObserver<PromotionEnterpriseModel>() {

    override fun onError(e: Throwable) {
        Logger.error("PromotionPresenter.onError() called with: e = [" + e + "]")
        (presenter.view as PromotionActivity).showLoading(false)
        (presenter.view as PromotionActivity).showError()
    }

    override fun onSuccess(model: PromotionEnterpriseModel) {
        val backgroundColor = model.backgroundColor
        // The color is applied only when set; otherwise the container keeps its current
        // background.
        if (backgroundColor != null) {
            (presenter.view as PromotionActivity).binding.container.setBackgroundColor(backgroundColor.toInt())
        }
        val activity = presenter.view as PromotionActivity
        val analyticsData = activity.analyticsData
        analyticsData.title = model.analyticsTitle
        // Each element maps to a list of items, and flatten joins these lists in element order.
        val actionsBinding = model.elements.map {
            activity.mapper.mapElement(it, model.analyticsTitle, model.contentId, model.templateId)
        }.flatten()
        activity.adapter.submitList(actionsBinding)
        activity.adapter.actionsClickHandler.listener = PromotionDeepLinkListener()

        // The title was just copied from the model, while the template and content ids come from
        // the activity's own analytics data, not from the model.
        activity.analyticsTracker.track(
            TimelineEvent.Promotion.Shown(analyticsData.title, analyticsData.templateId, analyticsData.contentId)
        )
        activity.showLoading(false)
    }
}
