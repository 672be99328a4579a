/*
 * Summary item for an index card that carries navigation buttons; its analytics category defaults
 * to "Index card".
 */
package summary

data class IndexSuperSummaryCard(
    val id: Int? = null,
    override val category: String,
    override val topic: String,
    override val punchOutUrl: String?,
    override val analyticsCategory: String = "Index card",
    val buttons: List<IndexSuperSummaryButton>
) :
    SummaryItem
