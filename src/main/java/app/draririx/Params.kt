/*
 * Carries the intro, error and index texts for the advice cards; introTopic is replaced on each
 * successful load.
 */
package app.draririx

data class Params(
    val countryCode: String,
    val introCategory: String,
    var introTopic: String = "",
    val introBody: String,
    val introErrorTopic: String,
    val introErrorBody: String,
    val indexCategory: String? = null,
    val indexTopic: String? = null
)
