/*
 * Gson-mapped social suggestion: a time window given as start and end strings, start and end
 * coordinates, a creator, a user-disabled flag, level and category strings, a visibility window,
 * and a nested Data payload about a shared item. getType returns Social regardless of content.
 * Values are stored as delivered: no date string is parsed and no coordinate is range-checked.
 * equals and hashCode cover all fourteen fields, with Data compared through its own equals.
 */
package app.transport2

import com.google.gson.annotations.SerializedName

class SharingSuggestion : Suggestion {

    @SerializedName("id")
    var id: String? = null

    /**
     * Held as a raw string in whatever format the JSON carries, so comparing or ordering times
     * needs parsing first; equality here is plain string equality.
     */
    @SerializedName("dateTimeStart")
    var dateTimeStart: String? = null

    @SerializedName("dateTimeEnd")
    var dateTimeEnd: String? = null

    /**
     * The four coordinates are independent nullable values, so one may be present while its
     * partner is null.
     */
    @SerializedName("startLatitude")
    var startLatitude: Double? = null

    @SerializedName("startLongitude")
    var startLongitude: Double? = null

    @SerializedName("endLatitude")
    var endLatitude: Double? = null

    @SerializedName("endLongitude")
    var endLongitude: Double? = null

    @SerializedName("data")
    var data: Data? = null

    @SerializedName("createdBy")
    var createdBy: String? = null

    /**
     * A nullable Boolean, so there are three states: true, false, and null when the key is absent.
     * Callers must decide how to treat null.
     */
    @SerializedName("isDisabledByUser")
    var isDisabledByUser: Boolean? = null

    @SerializedName("level")
    var level: String? = null

    @SerializedName("category")
    var category: String? = null

    /**
     * A second raw-string window, separate from dateTimeStart and dateTimeEnd; nothing here
     * relates the two.
     */
    @SerializedName("visibleFromUTC")
    var visibleFromUTC: String? = null

    @SerializedName("visibleToUTC")
    var visibleToUTC: String? = null

    /**
     * A fixed tag that is not taken from JSON.
     */
    override fun getType() = Suggestion.SuggestionType.Social


    class Data {
        @SerializedName("ItemSource")
        var itemSource: String? = null

        @SerializedName("ShareType")
        var shareType: String? = null

        @SerializedName("LobbyUrl")
        var lobbyUrl: String? = null

        /**
         * A nullable Int, where null means the key was absent, which differs from 0.
         */
        @SerializedName("NumberOfPeopleInGroup")
        var numberOfPeopleInGroup: Int? = null

        override fun toString(): String {
            return "Data(itemSource=$itemSource, shareType=$shareType, lobbyUrl=$lobbyUrl, numberOfPeopleInGroup=$numberOfPeopleInGroup)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (this.itemSource != other.itemSource) return false
            if (this.shareType != other.shareType) return false
            if (this.lobbyUrl != other.lobbyUrl) return false
            if (this.numberOfPeopleInGroup != other.numberOfPeopleInGroup) return false

            return true
        }

        /**
         * Uses the same 31-based scheme as the outer class; with all four fields null the result
         * is 0.
         */
        override fun hashCode(): Int {
            var result = itemSource?.hashCode() ?: 0
            result = 31 * result + (shareType?.hashCode() ?: 0)
            result = 31 * result + (lobbyUrl?.hashCode() ?: 0)
            result = 31 * result + (numberOfPeopleInGroup?.hashCode() ?: 0)
            return result
        }
    }

    override fun toString(): String {
        return "SharingSuggestion(id=$id, dateTimeStart=$dateTimeStart, dateTimeEnd=$dateTimeEnd, startLatitude=$startLatitude, startLongitude=$startLongitude, endLatitude=$endLatitude, endLongitude=$endLongitude, data=$data, createdBy=$createdBy, isDisabledByUser=$isDisabledByUser, level=$level, category=$category, visibleFromUTC=$visibleFromUTC, visibleToUTC=$visibleToUTC)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharingSuggestion) return false

        if (this.id != other.id) return false
        if (this.dateTimeStart != other.dateTimeStart) return false
        if (this.dateTimeEnd != other.dateTimeEnd) return false
        if (this.startLatitude != other.startLatitude) return false
        if (this.startLongitude != other.startLongitude) return false
        if (this.endLatitude != other.endLatitude) return false
        if (this.endLongitude != other.endLongitude) return false
        if (this.data != other.data) return false
        if (this.createdBy != other.createdBy) return false
        if (this.isDisabledByUser != other.isDisabledByUser) return false
        if (this.level != other.level) return false
        if (this.category != other.category) return false
        if (this.visibleFromUTC != other.visibleFromUTC) return false
        if (this.visibleToUTC != other.visibleToUTC) return false

        return true
    }

    /**
     * Fourteen steps of result = 31 * result + field hash, with null counting as 0. An instance
     * with every field null therefore hashes to 0 and equals any other all-null instance. Changing
     * any field changes the hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (dateTimeStart?.hashCode() ?: 0)
        result = 31 * result + (dateTimeEnd?.hashCode() ?: 0)
        result = 31 * result + (startLatitude?.hashCode() ?: 0)
        result = 31 * result + (startLongitude?.hashCode() ?: 0)
        result = 31 * result + (endLatitude?.hashCode() ?: 0)
        result = 31 * result + (endLongitude?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        result = 31 * result + (isDisabledByUser?.hashCode() ?: 0)
        result = 31 * result + (level?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (visibleFromUTC?.hashCode() ?: 0)
        result = 31 * result + (visibleToUTC?.hashCode() ?: 0)
        return result
    }
}
