package timeline

import app.ixrelix.TimelineShortcutType

/*
 * The shortcut (action) types the timeline's action rows report. app.ixrelix.TimelineShortcutType
 * keeps its eight cases only under R8's placeholder names A..H, in alphabetical order of the real
 * names; six of them are named by ActionViewModel: Call (A), Delete (B), Discover (C), EditTrip (D),
 * ShowTaxiDriver and TakeMeThere (H, the last). The two cases ActionViewModel does not name sort
 * between EditTrip and ShowTaxiDriver (G).
 */
val TimelineShortcutType.Companion.Call: TimelineShortcutType get() = TimelineShortcutType.TimelineShortcutVariantA
val TimelineShortcutType.Companion.Delete: TimelineShortcutType get() = TimelineShortcutType.TimelineShortcutVariantB
val TimelineShortcutType.Companion.Discover: TimelineShortcutType get() = TimelineShortcutType.TimelineShortcutVariantC
val TimelineShortcutType.Companion.EditTrip: TimelineShortcutType get() = TimelineShortcutType.TimelineShortcutVariantD
val TimelineShortcutType.Companion.ShowTaxiDriver: TimelineShortcutType get() = TimelineShortcutType.TimelineShortcutVariantG
val TimelineShortcutType.Companion.TakeMeThere: TimelineShortcutType get() = TimelineShortcutType.TimelineShortcutVariantH
