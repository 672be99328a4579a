/*
 * Gson target for country entries read from legacy JSON, giving value equality, hashing and a
 * readable string over its three fields.
 */
package app.data

import com.google.gson.annotations.SerializedName

/**
 * Country as deserialized from legacy stored JSON.
 */
@SuppressWarnings("MemberVisibilityCanBePrivate")
class StoredLegacyCountry {

    /**
     * Setters are private and the class never assigns these, so values arrive only through Gson's
     * field reflection.
     */
    @SerializedName("countryCode")
    var countryCode: String? = null
        private set

    @SerializedName("countryName")
    var countryName: String? = null
        private set

    /**
     * Has no public accessor, yet still takes part in equals, hashCode and toString.
     */
    @SerializedName("prefix")
    private var prefix: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoredLegacyCountry) return false

        // Two instances are equal only when all three fields match, with null matching null.
        if (countryCode != other.countryCode) return false
        if (countryName != other.countryName) return false
        if (prefix != other.prefix) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds fields with the usual multiplier 31, nulls counting as 0; with all three null the
        // result is 0.
        var result = countryCode?.hashCode() ?: 0
        result = 31 * result + (countryName?.hashCode() ?: 0)
        result = 31 * result + (prefix?.hashCode() ?: 0)
        return result
    }

    @Suppress("DefaultLocale")
    override fun toString(): String {
        return "StoredLegacyCountry(countryCode=$countryCode, countryName=$countryName, prefix=$prefix)"
    }
}
