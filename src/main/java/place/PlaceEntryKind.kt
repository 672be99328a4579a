/*
 * Enum of place entry kinds, which has only the value None.
 */
package place

enum class PlaceEntryKind {
  None
}
