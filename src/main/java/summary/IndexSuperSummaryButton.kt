/*
 * Holds a summary button's label and the index it points to.
 */
package summary

data class IndexSuperSummaryButton(
    val title: String,
    val targetIndex: Int
)
