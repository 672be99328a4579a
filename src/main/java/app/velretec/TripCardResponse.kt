/*
 * Holds a trip card that Gson fills from JSON: a city name, a deep link and a list of topics. Each
 * topic carries a color, a label and a text. Every field starts null and stays null when the JSON
 * omits it. Only TripCardTopic defines value equality; TripCardResponse compares by identity.
 */
package app.velretec

import com.google.gson.annotations.SerializedName

class TripCardResponse {

    @SerializedName("cityName")
    var cityName: String? = null

    @SerializedName("deeplink")
    var deeplink: String? = null

    @SerializedName("tripCardTopics")
    var tripCardTopics: List<TripCardTopic>? = null

    class TripCardTopic {

        @SerializedName("color")
        var color: String? = null

        @SerializedName("label")
        var label: String? = null

        @SerializedName("text")
        var text: String? = null

        /**
         * Two topics are equal when color, label and text all match, with null matching only null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TripCardTopic) return false

            if (color != other.color) return false
            if (label != other.label) return false
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            // For example, a topic with only text set hashes to 31 * (31 * 0 + 0) +
            // text.hashCode(), which is just the text's hash.
            var result = color?.hashCode() ?: 0
            result = 31 * result + (label?.hashCode() ?: 0)
            result = 31 * result + (text?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TripCardTopic(color=$color, label=$label, text=$text)"
        }


    }
}
