/*
 * Holds the event list Gson writes under the key "Events".
 */
package analytics4

import com.google.gson.annotations.SerializedName

data class AnalyticsRemoteModel(@SerializedName("Events") private val events: ArrayList<AnalyticsEvent>) {

    abstract class AnalyticsEvent

}
