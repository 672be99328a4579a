/*
 * Gson-mapped response with a country, a data source, a URL and a nullable list of nullable
 * summaries. Every field defaults to null, so a key absent from the JSON stays null. Country2 is a
 * plain class with hand-written equality, hashing and printing. The readX methods return the same
 * values as the properties under separate JVM names.
 */
package draririx

import com.google.gson.annotations.SerializedName

data class GarveNexResponseModel(
    @SerializedName("country")
    val country: Country2? = null,
    @SerializedName("dataSource")
    val dataSource: String? = null,
    @SerializedName("summaries")
    val summaries: List<Summary?>? = null,
    @SerializedName("url")
    val url: String? = null
) {
    /**
     * This is a plain class, not a data class, so equals, hashCode and toString are written out
     * below and compare the same three fields.
     */
    class Country2 {
        @SerializedName("iso2Code")
        val iso2Code: String? = null

        @SerializedName("iso3Code")
        val iso3Code: String? = null

        @SerializedName("name")
        val name: String? = null
        /**
         * Two instances are equal when each field is null in both or equal in both. One mismatch
         * returns false at once.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Country2) {
                return false
            }
            val country = other
            if (iso2Code == null) {
                if (country.iso2Code != null) return false
            } else if (iso2Code != country.iso2Code) {
                return false
            }
            if (iso3Code == null) {
                if (country.iso3Code != null) return false
            } else if (iso3Code != country.iso3Code) {
                return false
            }
            if (name == null) {
                if (country.name != null) return false
            } else if (name != country.name) {
                return false
            }
            return true
        }

        /**
         * Folds the fields as 31*(31*h(iso2Code)+h(iso3Code))+h(name), with null counted as 0. For
         * example, with only name "A" set the result is 65, and with every field null it is 0.
         */
        override fun hashCode(): Int {
            val prime = 31
            var result = 0
            result = prime * result + if (iso2Code == null) 0 else iso2Code.hashCode()
            result = prime * result + if (iso3Code == null) 0 else iso3Code.hashCode()
            result = prime * result + if (name == null) 0 else name.hashCode()
            return result
        }

        /**
         * The label printed is "Country", not the class name, and null fields print as null.
         */
        override fun toString(): String {
            return "Country(iso2Code=" + this.iso2Code + ", iso3Code=" + this.iso3Code + ", name=" + this.name + ")"
        }
    }

    @JvmName("readSummaries")
    fun getSummaries(): List<Summary?>? {
        return this.summaries
    }

    @JvmName("readUrl")
    fun getUrl(): String? {
        return this.url
    }

    data class Summary(
        @SerializedName("body")
        val body: String? = null,
        @SerializedName("category")
        val category: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("url")
        val url: String? = null
    ) {
        /**
         * The Summary functions are renamed the same way to avoid clashing with their property
         * getters.
         */
        @JvmName("readBody")
        fun getBody(): String? {
            return this.body
        }

        @JvmName("readCategory")
        fun getCategory(): String? {
            return this.category
        }

        @JvmName("readTitle")
        fun getTitle(): String? {
            return this.title
        }

        @JvmName("readUrl")
        fun getUrl(): String? {
            return this.url
        }
    }
}
