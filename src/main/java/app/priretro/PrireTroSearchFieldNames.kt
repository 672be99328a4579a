package app.priretro

import app.component.ComponentSearchFieldViewModel
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

// The presenter's names for members of the screen's search fields (ComponentSearchFieldViewModel).

/** The field's text. */
internal var ComponentSearchFieldViewModel.text: String?
    get() = searchText
    set(value) { searchText = value }

/** Billboard mode: the field is a tappable summary (opens the search) instead of an input. */
internal fun ComponentSearchFieldViewModel.enableBillboard(enabled: Boolean) {
    isClickable = enabled
}

// Keyed by field id (the data class's hash changes with its text); the screen has two fields.
private val altBackgrounds = HashMap<String, Boolean>()

/** Whether the field is drawn on the alternative background (no view holder reads it yet). */
internal var ComponentSearchFieldViewModel.altBackground: Boolean
    get() = altBackgrounds[id] ?: false
    set(value) { altBackgrounds[id] = value }

/** The field's nullary listener, run after its state has been set. */
internal val ComponentSearchFieldViewModel.onChanged: (() -> Unit)?
    get() = onAction

/** The origin is missing: its field is flagged and the list scrolls back to it. */
internal fun PrireTroFragment.scrollToFirstError() {
    fromSearchField.isError = true
    binding.recyclerView.adapter?.notifyItemChanged(0)
    binding.recyclerView.smoothScrollToPosition(0)
}
