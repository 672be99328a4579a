/*
 * Turns each LinkAction into a MenuItemViewModel for a menu. Fixed actions get a drawable resource
 * icon and a title looked up from string resources through the injected Context, while a Custom
 * action brings its own icon URL and label. The action itself is stored in every produced item, so
 * the code that handles a tap can act on it without a reverse lookup. Titles are resolved when
 * toMenuItem runs, so an item keeps the text the Context's resources gave at that moment.
 */
package menu2

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.menu.MenuItemViewModel
import app.trips.links.LinkAction
import com.emburse.allianz.travel.R
import javax.inject.Inject
import travel.model.Icon
import kotlin.NoWhenBranchMatchedException

/**
 * The only state is the injected Context, used only for getString calls. The mapper keeps no
 * per-call data, so one instance can map any number of actions.
 */
@StabilityInferred(parameters = 0)
class MenuItemMapper @Inject constructor(
    private val context: Context
) {
    /** Map [LinkAction] to user-friendly [MenuItemViewModel]  */
    fun toMenuItem(presentationModel: LinkAction) : MenuItemViewModel {
        // The first matching branch wins. An action without a branch throws NoWhenBranchMatchedException
        // at runtime, so a new LinkAction value needs a branch here.
        return when {
            // Object actions are matched with ==, one value per branch. Each icon and title
            // pairing is fixed in code rather than read from the action, so changing what a menu
            // entry shows means editing its branch here.
            presentationModel == LinkAction.Booking -> {
                val icon = Icon.IconRes(R.drawable.ic_privacy)
                MenuItemViewModel(icon, context.getString(R.string.PrivacyPolicy), presentationModel)
            }

            // Custom is the only branch matched by type, so every Custom instance lands here
            // whatever its fields hold. The smart cast gives access to iconUrl and label. The
            // label is shown as given rather than looked up as a resource, and the icon is remote,
            // wrapped unchanged in Icon.IconUrl.
            presentationModel is LinkAction.Custom -> {
                val icon = Icon.IconUrl(presentationModel.iconUrl)
                MenuItemViewModel(icon, presentationModel.label, presentationModel)
            }

            presentationModel == LinkAction.Map2 -> {
                val icon = Icon.IconRes(R.drawable.ic_log_out)
                MenuItemViewModel(icon, context.getString(R.string.log_out), presentationModel)
            }
            presentationModel == LinkAction.Contact -> {
                val icon = Icon.IconRes(R.drawable.ic_profile)
                MenuItemViewModel(icon, context.getString(R.string.my_profile), presentationModel)
            }
            // Chat and Support share the ic_eula drawable but take different titles, EULA and
            // RoadmapEULA respectively.
            presentationModel == LinkAction.Chat -> {
                val icon = Icon.IconRes(R.drawable.ic_eula)
                MenuItemViewModel(icon, context.getString(R.string.EULA), presentationModel)
            }
            presentationModel == LinkAction.Insurance -> {
                val icon = Icon.IconRes(R.drawable.ic_license)
                MenuItemViewModel(icon, context.getString(R.string.LicenseInformation), presentationModel)
            }
            presentationModel == LinkAction.Directions -> {
                val icon = Icon.IconRes(R.drawable.emburse_loyalty_programs)
                MenuItemViewModel(icon, context.getString(R.string.SyneTor), presentationModel)
            }
            presentationModel == LinkAction.Email -> {
                val icon = Icon.IconRes(R.drawable.ic_isos_assistance)
                MenuItemViewModel(icon, context.getString(R.string.IsosAssistance), presentationModel)
            }
            presentationModel == LinkAction.Reschedule -> {
                val icon = Icon.IconRes(R.drawable.ic_emburse_discover)
                MenuItemViewModel(icon, context.getString(R.string.Discover), presentationModel)
            }
            presentationModel == LinkAction.Refund -> {
                val  icon = Icon.IconRes(R.drawable.ic_feedback)
                MenuItemViewModel(icon, context.getString(R.string.give_feedback), presentationModel)
            }
            // Worked example: toMenuItem(LinkAction.Cancel) falls through every earlier branch and
            // returns an item holding Icon.IconRes(R.drawable.ic_faq), the FAQ string and Cancel
            // as its action.
            presentationModel == LinkAction.Cancel -> {
                val icon = Icon.IconRes(R.drawable.ic_faq)
                MenuItemViewModel(icon, context.getString(R.string.FAQ), presentationModel)
            }
            presentationModel == LinkAction.Receipt -> {
                val icon = Icon.IconRes(R.drawable.ic_introduction)
                MenuItemViewModel(icon, context.getString(R.string.Introduction), presentationModel)
            }
            presentationModel == LinkAction.Privacy -> {
                val icon = Icon.IconRes(R.drawable.ic_useful_links)
                MenuItemViewModel(icon, context.getString(R.string.UsefulLinks), presentationModel)
            }
            presentationModel == LinkAction.Support -> {
                val icon = Icon.IconRes(R.drawable.ic_eula)
                MenuItemViewModel(icon, context.getString(R.string.RoadmapEULA), presentationModel)
            }
            presentationModel == LinkAction.Terms -> {
                val icon = Icon.IconRes(R.drawable.ic_travel_policy)
                MenuItemViewModel(icon, context.getString(R.string.MenuTitleTravelPolicy), presentationModel)
            }
            presentationModel == LinkAction.Phone -> {
                val icon = Icon.IconRes(R.drawable.ic_carbon_footprint)
                MenuItemViewModel(icon, context.getString(R.string.CarbonFootprint), presentationModel)
            }
            presentationModel == LinkAction.Website -> {
                val icon = Icon.IconRes(R.drawable.ic_contacts)
                MenuItemViewModel(icon, context.getString(R.string.Contacts), presentationModel)
            }
            presentationModel == LinkAction.Help -> {
                val  icon = Icon.IconRes(R.drawable.ic_about)
                MenuItemViewModel(icon, context.getString(R.string.About), presentationModel)
            }
            presentationModel == LinkAction.Share -> {
                val icon = Icon.IconRes(R.drawable.ic_risk_and_safety)
                MenuItemViewModel(icon, context.getString(R.string.RiskAndSafety), presentationModel)
            }
            // This is the last explicit branch. An action that gets past it is neither one of the
            // listed objects nor a Custom instance.
            presentationModel == LinkAction.Faq -> {
                val  icon = Icon.IconRes(R.drawable.ic_top_destinations)
                MenuItemViewModel(icon, context.getString(R.string.TDMenuTitle), presentationModel)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
