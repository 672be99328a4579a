/*
 * Summary item for a text card; categoryCount is its only mutable field and starts as null.
 */
package summary

data class SuperSummaryCard(
    val id: Int? = null,
    override val category: String,
    override val topic: String,
    override val punchOutUrl: String?,
    override val analyticsCategory: String,
    var categoryCount: String? = null,
    val body: String,

    val hasIndexButton: Boolean
) : SummaryItem
