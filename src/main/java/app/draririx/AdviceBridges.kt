package app.draririx

import summary.IndexSuperSummaryButton

/*
 * The advice screen's names for its parameters and cards. The cards' texts: title is the card's
 * topic, topic the punch-out (PDF) url and cardName the analytics category.
 */

/** The advice request's parameters in the order the card fragment gives them. */
fun AdviceParams(
    countryCode: String,
    introCategory: String,
    introBody: String,
    introErrorTopic: String,
    introErrorBody: String,
    indexCategory: String?,
    indexTopic: String?
) = Params(
    countryCode = countryCode,
    introCategory = introCategory,
    introBody = introBody,
    introErrorTopic = introErrorTopic,
    introErrorBody = introErrorBody,
    indexCategory = indexCategory,
    indexTopic = indexTopic
)

internal fun SuperSummaryCard(
    category: String,
    title: String,
    topic: String?,
    cardName: String,
    body: String,
    hasIndexButton: Boolean
) = summary.SuperSummaryCard(
    category = category,
    topic = title,
    punchOutUrl = topic,
    analyticsCategory = cardName,
    body = body,
    hasIndexButton = hasIndexButton
)

internal fun IndexSuperSummaryCard(
    category: String,
    topic: String,
    punchOutUrl: String?,
    buttons: List<IndexSuperSummaryButton>
) = summary.IndexSuperSummaryCard(category = category, topic = topic, punchOutUrl = punchOutUrl, buttons = buttons)
