/*
 * Sorts a time span into windows measured from one fixed instant, taken when the classifier is
 * built. Spans that have ended get Past or Past30Minutes, and spans straddling that instant get
 * InProgress. Upcoming spans get every nested Within window their start falls inside, or Future
 * beyond fourteen days.
 */
package app.timeline2

import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * Classifies a time range into [TripTimeWindow]s relative to the time at which this
 * classifier was created.
 */
class TripTimeWindowClassifier {
    /**
     * Captured once, so every call on one instance compares against the same moment, however long
     * the instance lives.
     */
    val currentTime: DateTime = DateTime()

    /**
     * Given an start and end date for an item, compute which windows this time range falls into.
     */
    fun windowsFor(startTime: DateTime, endTime: DateTime): Set<TripTimeWindow> {
        if (endTime.isBefore(currentTime)) {
            // Example: with now at 12:00, an end of 11:45 gives Past30Minutes and an end of 11:00
            // gives Past.
            return if (endTime.isBefore(currentTime.minusMinutes(30)))
                setOf(TripTimeWindow.Past)
            else
                setOf(TripTimeWindow.Past30Minutes)
        } else if (startTime.isBefore(currentTime) && endTime.isAfter(currentTime)) {
            // If start or end equals now, this branch is skipped, and the zero or negative
            // duration below lands in Within4Hours.
            return setOf(TripTimeWindow.InProgress)
        }

        val duration = Duration(currentTime, startTime)

        // The windows nest: a start 5 hours ahead yields Within8Hours through Within14Days but not
        // Within4Hours. standardHours truncates, so 3h59m counts as 3.
        return when {
            duration.standardHours < 4L -> setOf(TripTimeWindow.Within4Hours, TripTimeWindow.Within8Hours, TripTimeWindow.Within24Hours, TripTimeWindow.Within48Hours, TripTimeWindow.Within72Hours, TripTimeWindow.Within7Days, TripTimeWindow.Within14Days)
            duration.standardHours < 8L -> setOf(TripTimeWindow.Within8Hours, TripTimeWindow.Within24Hours, TripTimeWindow.Within48Hours, TripTimeWindow.Within72Hours, TripTimeWindow.Within7Days, TripTimeWindow.Within14Days)
            duration.standardHours < 24L -> setOf(TripTimeWindow.Within24Hours, TripTimeWindow.Within48Hours, TripTimeWindow.Within72Hours, TripTimeWindow.Within7Days, TripTimeWindow.Within14Days)
            duration.standardHours < 48L -> setOf(TripTimeWindow.Within48Hours, TripTimeWindow.Within72Hours, TripTimeWindow.Within7Days, TripTimeWindow.Within14Days)
            duration.standardHours < 72L -> setOf(TripTimeWindow.Within72Hours, TripTimeWindow.Within7Days, TripTimeWindow.Within14Days)
            duration.standardHours < 168L -> setOf(TripTimeWindow.Within7Days, TripTimeWindow.Within14Days)
            duration.standardHours < 336L -> setOf(TripTimeWindow.Within14Days)
            else -> setOf(TripTimeWindow.Future)
        }
    }
}
