/*
 * Models one timeline shortcut action as a title plus a typed action. Each ActionType subclass
 * passes a fixed TimelineShortcutType to the base constructor, so the analytics model follows from
 * the subclass alone. Each subclass holds only the data its action needs.
 */
package timeline

import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import org.joda.time.DateTime
import app.ixrelix.TimelineShortcutAnalyticsModel
import app.ixrelix.TimelineShortcutType

/**
 * Equality compares the title and the action; the action subclasses are data classes, so equality
 * between actions goes by their fields.
 */
data class ActionViewModel(
        val title: String,
        val type: ActionType) {

    companion object {
        /** The action under the name its mapper (ActionMenuMapper) gives it. */
        operator fun invoke(title: String, action: ActionType) = ActionViewModel(title, type = action)
    }

    /** The action's menu label (the shortcut popup lists the actions by it). */
    val analyticsType: String get() = title

    /**
     * Each instance builds its own TimelineShortcutAnalyticsModel, and that model is not part of
     * any subclass's data-class equality.
     */
    abstract class ActionType(val analytics: TimelineShortcutAnalyticsModel) {

        /** The shortcut analytics this action reports. */
        val payload: TimelineShortcutAnalyticsModel get() = analytics

        data class CallAction(val phoneNumber: String) :
                ActionType(TimelineShortcutAnalyticsModel(TimelineShortcutType.Call))

        data class DeleteAction(val identifier: String) :
                ActionType(TimelineShortcutAnalyticsModel(TimelineShortcutType.Delete))

        data class DiscoverAction(val coordinate: CoordinateViewModel) :
                ActionType(TimelineShortcutAnalyticsModel(TimelineShortcutType.Discover))

        data class EditTripAction(val tripId: String) :
                ActionType(TimelineShortcutAnalyticsModel(TimelineShortcutType.EditTrip))

        /**
         * Reports the same TakeMeThere type as TakeMeThereAction, so analytics cannot tell the two
         * apart; only tripItemId differs, and the origin may be null.
         */
        data class ReplanTakeMeThereAction(
                val from: CoordinateViewModel?,
                val fromName: String?,
                val to: CoordinateViewModel,
                val toName: String,
                val date: DateTime,
                val tripItemId: String
        ) : ActionType(TimelineShortcutAnalyticsModel(TimelineShortcutType.TakeMeThere))

        /**
         * This title belongs to the taxi-driver display and is separate from ActionViewModel's
         * title.
         */
        data class ShowTaxiDriverAction(
                val title: String,
                val body: String,
                val coordinate: CoordinateViewModel
        ) : ActionType(TimelineShortcutAnalyticsModel(TimelineShortcutType.ShowTaxiDriver))

        data class TakeMeThereAction(
                val from: CoordinateViewModel?,
                val fromName: String?,
                val to: CoordinateViewModel,
                val toName: String,
                val date: DateTime
        ) : ActionType(TimelineShortcutAnalyticsModel(TimelineShortcutType.TakeMeThere))
    }
}
