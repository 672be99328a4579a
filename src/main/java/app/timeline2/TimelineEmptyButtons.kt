/*
 * Builds the shortcut buttons for an upcoming timeline with no items. buildEmptyButtons walks a
 * fixed order of button types and keeps each one whose resource boolean is true, plus for some
 * types an app config feature flag. It then calls buildEmptyButton for each kept type.
 * buildEmptyButton maps a type to a drawable, a color and a label, and MapIcons turns drawable and
 * color into a closed-circle marker. Only the first eight buttons are returned, so the order
 * decides which ones survive.
 */
package app.timeline2

import android.annotation.SuppressLint
import android.content.Context
import app.config.TimelineConfig
import app.icons.MapIcons
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import config.AppConfigProvider
import javax.inject.Inject
import timeline.MarkerShape
import timeline.TimelineSliceEmptyUpcomingViewModel.ButtonViewModel
import timeline.TimelineSliceEmptyUpcomingViewModel.EmptyUpcomingButtonType

/**
 * Builds the buttons shown on an empty upcoming timeline, at most eight of them.
 */
class TimelineEmptyButtons
@Inject constructor(
    val appConfig: AppConfigProvider,
    val context: Context,
    val userLocalRepository: UserLocalRepository,
    val timelineConfig: TimelineConfig
) {
    // The lint suppression covers the getIdentifier calls in the Custom branch, which look up
    // resources by name at run time.
    @SuppressLint("DiscouragedApi")
    fun buildEmptyButton(type: EmptyUpcomingButtonType): ButtonViewModel {
        // Each branch yields a drawable id, a color id and an already resolved label string.
        val (marker: Int, color, label) = when (type) {
            EmptyUpcomingButtonType.TravelProgram -> Triple(R.drawable.ic_emburse_document_256, R.color.TravelPolicyColor, context.getString(R.string.TravelTips))
            EmptyUpcomingButtonType.Contacts -> {
                val id = R.color.ContactColor
                val text = context.getString(R.string.Contacts)
                Triple(R.drawable.ic_emburse_phone_call, id, text)
            }
            EmptyUpcomingButtonType.Faq -> Triple(R.drawable.ic_emburse_info, R.color.SupportColor, context.getString(R.string.FAQ))
            EmptyUpcomingButtonType.Destinations -> Triple(R.drawable.ic_emburse_city_square, R.color.TopDestinationsColor, context.getString(R.string.TDMenuTitle))
            EmptyUpcomingButtonType.Discover -> Triple(R.drawable.ic_emburse_discover, R.color.PointsOfInterestColor, context.getString(R.string.Discover))
            EmptyUpcomingButtonType.RiskAndSafety -> Triple(R.drawable.ic_emburse_caution, R.color.RiskAndSafetyColor, context.getString(R.string.RiskAndSafety))
            EmptyUpcomingButtonType.SyneTor -> Triple(R.drawable.emburse_loyalty_programs, R.color.SyneTorColor, context.getString(R.string.SyneTor))
            EmptyUpcomingButtonType.CarbonFootprint -> Triple(R.drawable.ic_emburse_carbon_256, R.color.CarbonFootprintColor, context.getString(R.string.CarbonFootprint))
            EmptyUpcomingButtonType.MyProfile -> Triple(R.drawable.ic_emburse_id_card, R.color.ProfileColor, context.getString(R.string.my_profile))
            EmptyUpcomingButtonType.Introduction -> Triple(R.drawable.ic_emburse_community, R.color.IntroductionColor, context.getString(R.string.Introduction))
            // The Custom button is configured through string resources that hold names: the icon
            // string names a drawable, and the title string either names a string resource or is
            // the label itself.
            EmptyUpcomingButtonType.Custom -> {
                val marker = context.getString(R.string.emptyTimelineButtonCustomIcon).run {
                    // getIdentifier returns 0 when no drawable has that name.
                    context.resources.getIdentifier(this, "drawable", context.packageName)
                }
                val label = context.getString(R.string.emptyTimelineButtonCustomTitle).run {
                    val id = context.resources.getIdentifier(this, "string", context.packageName)
                    // Example: if the title is "Help" and a string resource named Help exists,
                    // that resource's text is shown; otherwise "Help" itself is the label.
                    if (id != 0) context.getString(id) else this
                }
                Triple(marker, R.color.CustomEmptyTimelineButtonColor, label)
            }
        }
        val markerIcon = MapIcons.createIcon(context, MarkerShape.ClosedCircle, marker to color)
        return ButtonViewModel(type, markerIcon, label)
    }

    fun buildEmptyButtons(): List<ButtonViewModel> {
        // Feature flags are read from the current app config on every call.
        val appFeaturesConfig = appConfig.get().features
        val buttons = ArrayList<ButtonViewModel>()

        // The order of these checks sets the on-screen order. TravelProgram, Contacts, Faq,
        // Destinations, RiskAndSafety and SyneTor also need their feature flag. Discover,
        // CarbonFootprint, MyProfile, Introduction and Custom depend only on their resource
        // boolean.
        context.resources.run {
            if (getBoolean(R.bool.emptyTimelineButtonTravelProgramEnabled) && appFeaturesConfig.travelPolicy.enabled)
                buttons += buildEmptyButton(EmptyUpcomingButtonType.TravelProgram)
            if (getBoolean(R.bool.emptyTimelineButtonContactsEnabled) && appFeaturesConfig.contacts.enabled)
                buttons += buildEmptyButton(EmptyUpcomingButtonType.Contacts)
            if (getBoolean(R.bool.emptyTimelineButtonFaqEnabled) && appFeaturesConfig.faq.enabled)
                buttons += buildEmptyButton(EmptyUpcomingButtonType.Faq)
            if (getBoolean(R.bool.emptyTimelineButtonDestinationsEnabled) && appFeaturesConfig.topDestinations.enabled)
                buttons += buildEmptyButton(EmptyUpcomingButtonType.Destinations)
            if (getBoolean(R.bool.emptyTimelineButtonExploreEnabled))
                buttons += buildEmptyButton(EmptyUpcomingButtonType.Discover)
            if (getBoolean(R.bool.emptyTimelineButtonRiskAndSafetyEnabled) && appFeaturesConfig.riskAndSafety.enabled)
                buttons += buildEmptyButton(EmptyUpcomingButtonType.RiskAndSafety)
            if (getBoolean(R.bool.emptyTimelineButtonSyneTorEnabled) && appFeaturesConfig.syneTor.enabled)
                buttons += buildEmptyButton(EmptyUpcomingButtonType.SyneTor)
            if (getBoolean(R.bool.emptyTimelineButtonCarbonFootprintEnabled) )
                buttons += buildEmptyButton(EmptyUpcomingButtonType.CarbonFootprint)
            if (getBoolean(R.bool.emptyTimelineButtonMyProfileEnabled) )
                buttons += buildEmptyButton(EmptyUpcomingButtonType.MyProfile)
            if (getBoolean(R.bool.emptyTimelineButtonIntroductionEnabled) )
                buttons += buildEmptyButton(EmptyUpcomingButtonType.Introduction)
            if (getBoolean(R.bool.emptyTimelineButtonCustomEnabled) )
                buttons += buildEmptyButton(EmptyUpcomingButtonType.Custom)
        }

        // If all eleven types are enabled, MyProfile, Introduction and Custom are dropped. take
        // returns the whole list when it is shorter than eight.
        return buttons.take(8)
    }
}
