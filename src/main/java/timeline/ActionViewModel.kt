package timeline

import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import org.joda.time.DateTime
import app.ixrelix.TimelineShortcutAnalyticsModel
import app.ixrelix.TimelineShortcutType

data class ActionViewModel(
        val title: String,
        val type: ActionType) {

    /**
     * Each subtype fixes its own analytics shortcut type. The class is abstract, not sealed, so a
     * when over action types needs an else branch.
     */
    abstract class ActionType(val analytics: TimelineShortcutAnalyticsModel) {

        data class Call(val phoneNumber: String) :
                ActionType(TimelineShortcutAnalyticsModel(TimelineShortcutType.Call))

        data class Delete(val identifier: String) :
                ActionType(TimelineShortcutAnalyticsModel(TimelineShortcutType.Delete))

        data class Discover(val coordinate: CoordinateViewModel) :
                ActionType(TimelineShortcutAnalyticsModel(TimelineShortcutType.Discover))

        data class EditTrip(val tripId: String) :
                ActionType(TimelineShortcutAnalyticsModel(TimelineShortcutType.EditTrip))

        /**
         * Same fields as TakeMeThere plus tripItemId, and it reports the same TakeMeThere
         * analytics type, so analytics cannot tell the two apart. A null from and fromName are
         * allowed.
         */
        data class ReplanTakeMeThere(
                val from: CoordinateViewModel?,
                val fromName: String?,
                val to: CoordinateViewModel,
                val toName: String,
                val date: DateTime,
                val tripItemId: String
        ) : ActionType(TimelineShortcutAnalyticsModel(TimelineShortcutType.TakeMeThere))

        data class ShowTaxiDriver(
                val title: String,
                val body: String,
                val coordinate: CoordinateViewModel
        ) : ActionType(TimelineShortcutAnalyticsModel(TimelineShortcutType.ShowTaxiDriver))

        data class TakeMeThere(
                val from: CoordinateViewModel?,
                val fromName: String?,
                val to: CoordinateViewModel,
                val toName: String,
                val date: DateTime
        ) : ActionType(TimelineShortcutAnalyticsModel(TimelineShortcutType.TakeMeThere))
    }
}
