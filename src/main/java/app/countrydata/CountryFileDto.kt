package app.countrydata

import com.google.gson.annotations.SerializedName

/**
 * One bundled country file (assets countries.json, countries-de.json, ...), as Gson reads it in
 * AssetCountryListProvider.
 */
data class CountryFileDto(
    @SerializedName("countries") val countries: List<Country>?
) {
    data class Country(
        @SerializedName("iso2Code") val iso2Code: String?,
        @SerializedName("iso3Code") val iso3Code: String?,
        @SerializedName("name") val name: String?
    )
}
