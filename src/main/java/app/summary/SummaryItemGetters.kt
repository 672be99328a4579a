package app.summary

import summary.SummaryItem

/* The card texts as the pager and its listeners read them (Java-style getters of SummaryItem). */

fun SummaryItem.getCategory(): String? = category

fun SummaryItem.getTopic(): String? = topic

/** The card's analytics category, reported when its page or index entry is selected. */
fun SummaryItem.getAnalyticsCategory(): String = analyticsCategory.orEmpty()
