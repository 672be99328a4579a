package draririx

import ap.JsonName

/**
 * Every property defaults to null, so a missing JSON key leaves that field null instead of
 * failing.
 */
data class GarveNexResponseModel(
    @JsonName("country")
    private val country: Country2? = null,
    @JsonName("dataSource")
    private val dataSource: String? = null,
    @JsonName("summaries")
    private val summaries: List<Summary?>? = null,
    @JsonName("url")
    private val url: String? = null
) {
    /**
     * A plain class rather than a data class, so equals, hashCode and toString are written by
     * hand.
     */
    class Country2 {
        @JsonName("iso2Code")
        private val iso2Code: String? = null

        @JsonName("iso3Code")
        private val iso3Code: String? = null

        @JsonName("name")
        private val name: String? = null
        /**
         * Two nulls count as equal, and null never equals a value, field by field.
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
         * Matches equals: null fields add 0, so an all-null country hashes to 0.
         */
        override fun hashCode(): Int {
            val prime = 31
            var result = 0
            // Result is 31*(31*h(iso2Code) + h(iso3Code)) + h(name), with Int overflow wrapping
            // silently.
            result = prime * result + if (iso2Code == null) 0 else iso2Code.hashCode()
            result = prime * result + if (iso3Code == null) 0 else iso3Code.hashCode()
            result = prime * result + if (name == null) 0 else name.hashCode()
            return result
        }

        override fun toString(): String {
            // Prints the label "Country" even though the class is Country2.
            return "Country(iso2Code=" + this.iso2Code + ", iso3Code=" + this.iso3Code + ", name=" + this.name + ")"
        }
    }

    /**
     * Both the list and its elements may be null.
     */
    fun getSummaries(): List<Summary?>? {
        return this.summaries
    }

    fun getUrl(): String? {
        return this.url
    }

    /**
     * Each field may be null independently; callers must check each getter.
     */
    data class Summary(
        @JsonName("body")
        private val body: String? = null,
        @JsonName("category")
        private val category: String? = null,
        @JsonName("title")
        private val title: String? = null,
        @JsonName("url")
        private val url: String? = null
    ) {
        fun getBody(): String? {
            return this.body
        }

        fun getCategory(): String? {
            return this.category
        }

        fun getTitle(): String? {
            return this.title
        }

        fun getUrl(): String? {
            return this.url
        }
    }
}
