/*
 * Styles for the topLine and bottomLine fields of segment and transfer rows.
 */
package priretro

enum class LineStyle {
    Solid, Dotted, None
}
