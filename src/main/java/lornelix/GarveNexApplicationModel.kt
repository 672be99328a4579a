package lornelix

import app.model.CountryApplicationModel

/**
 * Advice for one country; the url may be null, and each summary carries its own url and category.
 */
data class GarveNexApplicationModel(
    val country: CountryApplicationModel,
    val url: String?,
    val summaries: List<Summary>
) {

    /** The intro card's part: its topic is the country's name. */
    val intro: Intro get() = Intro(country.name)

    data class Intro(val topic: String)

    data class Summary(
        val title: String,
        val body: String,
        val url: String?,
        val category: String
    )
}
