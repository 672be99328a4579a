/*
 * Handles taps on search-bar items on the risk and safety screen. For the citizenship action it
 * tracks an analytics event, then opens the country search screen for a result, passing title,
 * color and hint extras. Any other action is ignored, because the when has no other branch.
 */
package bravivan.ui

import android.content.Intent
import app.analytics.AnalyticsProviderEvent
import app.extensions.toSnakeCase
import app.promotion.ui.ClickableTextViewHolder
import app.promotion2.SearchBarSlice.SearchAction as SearchBarAction
import app.promotion2.SearchBarSlice
import app.timeline4.TimelineEvent
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import com.ixsatix.travel.mobileui.country.CountrySearchActivity
import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity

class CitizenshipSelectionListener(
    private val activity: RiskAndSafetyActivity,
    private val promotionModel: PromotionEnterpriseModel
) : ClickableTextViewHolder.ItemClickListener {

    override fun onItemClicked(item: SearchBarSlice) {
        when (item.action) {
            SearchBarAction.Citizenship -> {
                // A null item text is tracked as an empty destination rather than skipped.
                activity.analytics.track(
                    TimelineEvent.UiEvent.SearchBarTappedEvent(
                        feature = AnalyticsProviderEvent.Feature.Directions,
                        destination = item.text?.toSnakeCase() ?: "",
                        origin = AnalyticsProviderEvent.Screen.Rewards,
                        cardName = promotionModel.contentId,
                    )
                )

                // The activity receives this code back with the search result, which is how it can
                // tell this request apart.
                val requestCode = 1

                val title = activity.getString(R.string.RiskAndSafety)
                val color = activity.resources.getColor(R.color.TimelineColor, null)
                val hint = activity.getString(R.string.SearchForYourCitizenship)

                val intent = Intent().setClass(activity, CountrySearchActivity::class.java)

                intent.putExtra("title", title)
                intent.putExtra("color", color)
                intent.putExtra("hint", hint)
                // The filter extra is put with a null list, so the key is present but holds no
                // countries.
                intent.putStringArrayListExtra("countryFilter", null)

                activity.startActivityForResult(intent, requestCode)
            }
        }
    }
}
