package formatting

/**
 * Formats an address for display on one line: "street, postalCode city, country". Null or empty
 * parts are left out, so the airport subtitle (terminal, airport name, no postal code, city) reads
 * "Terminal 2, Heathrow, London".
 */
object AddressFormatter {
    @JvmStatic
    fun format(street: String?, postalCode: String?, city: String?, country: String?): String {
        val locality = listOf(postalCode, city).filterNot { it.isNullOrEmpty() }.joinToString(" ")
        return listOf(street, locality, country).filterNot { it.isNullOrEmpty() }.joinToString(", ")
    }
}
