/*
 * Models one action offered on a timeline item as a wrapper around a sealed TimelineItemAction.
 * Each subclass carries only the data its action needs: route endpoints and a date, a single
 * coordinate, a phone number, an identifier, or a coordinate with title and body text. Every class
 * replaces toString with a short label, and two of them replace hashCode while keeping the
 * generated equals.
 */
package app.trip.timeline

import app.flight.model.CoordinatePresentationModel
import org.joda.time.DateTime

data class TimelineItemActionPresentation(
    val type: TimelineItemAction
) {
    override fun toString(): String = "TimelineItemActionPresentationModel(type=$type)"

    /**
     * Because the class is sealed, all subclasses sit in this file, so a when over the action kind
     * can be checked for exhaustiveness.
     */
    sealed class TimelineItemAction {

        data class TakeMeThereAction(
            val from: CoordinatePresentationModel?,
            val to: CoordinatePresentationModel,
            val fromName: String?,
            val toName: String,
            val date: DateTime
        ) : TimelineItemAction() {
            override fun toString(): String =
                "TakeMeThere(from=$from, fromName=$fromName, to=$to, toName=$toName, date=$date)"

            // Hashes in the order from, fromName, to, toName, date.
            override fun hashCode(): Int {
                // A null from or fromName contributes 0, and all five properties feed the hash, so
                // actions that the generated equals finds equal still hash alike.
                var result = from?.hashCode() ?: 0
                result = 31 * result + (fromName?.hashCode() ?: 0)
                result = 31 * result + to.hashCode()
                result = 31 * result + toName.hashCode()
                result = 31 * result + date.hashCode()
                return result
            }
        }

        /**
         * Holds the same route data as TakeMeThereAction plus tripItemId, but fromName comes
         * before to here, so positional calls must follow this order. The generated hashCode
         * covers all six properties.
         */
        data class ReplanTakeMeThereAction(
            val from: CoordinatePresentationModel?,
            val fromName: String?,
            val to: CoordinatePresentationModel,
            val toName: String,
            val date: DateTime,
            val tripItemId: String
        ) : TimelineItemAction() {
            override fun toString(): String = "ReplanTakeMeThere(" +
                    "from=$from, fromName=$fromName, to=$to, " +
                    "toName=$toName, date=$date, tripItemId=$tripItemId" +
                    ")"
        }

        /**
         * Each of the three discover variants wraps one coordinate. The generated equals also
         * checks the class, so two different variants with the same coordinate are never equal.
         */
        data class DiscoverAction(
            val coordinate: CoordinatePresentationModel
        ) : TimelineItemAction() {
            override fun toString(): String = "Discover(coordinate=$coordinate)"
        }

        data class DiscoverArrivalLocationAction(
            val coordinate: CoordinatePresentationModel
        ) : TimelineItemAction() {
            override fun toString(): String = "DiscoverArrivalLocation(coordinate=$coordinate)"
        }

        data class DiscoverDepartureLocationAction(
            val coordinate: CoordinatePresentationModel
        ) : TimelineItemAction() {
            override fun toString(): String = "DiscoverDepartureLocation(coordinate=$coordinate)"
        }

        data class CallAction(val phoneNumber: String) : TimelineItemAction() {
            override fun toString(): String = "Call(phoneNumber=$phoneNumber)"
        }

        data class DeleteAction(val identifier: String) : TimelineItemAction() {
            override fun toString(): String = "Delete(identifier=$identifier)"
        }

        data class ShowTaxiDriverAction(
            val coordinate: CoordinatePresentationModel,
            val title: String,
            val body: String
        ) : TimelineItemAction() {
            override fun toString(): String = "ShowTaxiDriver(title=$title, body=$body, coordinate=$coordinate)"

            // Hashes in the order title, body, coordinate.
            override fun hashCode(): Int {
                // Every property is included, so the hash stays consistent with the generated
                // equals despite the changed order.
                var result = title.hashCode()
                result = 31 * result + body.hashCode()
                result = 31 * result + coordinate.hashCode()
                return result
            }
        }
    }
}
