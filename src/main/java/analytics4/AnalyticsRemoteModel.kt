package analytics4

import ap.c

data class AnalyticsRemoteModel(@c("Events") private val events: ArrayList<AnalyticsEvent>) {

    /**
     * A common supertype, so events of every channel fit in one Events list.
     */
    abstract class AnalyticsEvent

}
