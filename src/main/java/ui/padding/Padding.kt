/*
 * Holds four integer side insets, each defaulting to zero.
 */
package ui.padding

data class Padding(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0
)
