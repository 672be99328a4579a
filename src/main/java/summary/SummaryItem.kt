/*
 * Fields common to summary cards; every property is declared nullable here.
 */
package summary

interface SummaryItem {
    val category: String?
    val topic: String?
    val analyticsCategory: String?
    val punchOutUrl: String?
}
