/*
 * Trip card data: a city, a deeplink and labelled, coloured text topics.
 */
package trip

data class EvveNexPresentationModel(
    val cityName: String,
    val tripCardTopics: List<TripCardTopic>,
    val deeplink: String
) {

    data class TripCardTopic(
        val label: String,
        val text: String,
        val color: Int
    )

}
