package app.component

import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo

/**
 * As in any data class, only constructor properties enter equals, hashCode and copy, so the body
 * properties below do not.
 */
data class ComponentSearchFieldViewModel(
    override val id: String,
    var label: String,
    val hintSearchText: String?,
    var searchText: String?,
    val searchTextMaxLength: Int? = null,
    val icon: Int?,
    var enabled: Boolean = true,
    var isError: Boolean = false,
    val regexFilter: Regex? = null,
    val allCaps: Boolean = false,
    val imeOptions: Int = EditorInfo.IME_ACTION_NONE,
    val onClickListener: (View.() -> Unit)?,
    val textChangedListener: (Editable.() -> Unit)?,
    val textClearedListener: (() -> Unit)? = UnitAction,
    val getContentDescription: () -> String = EmptyStringSupplier
) : ComponentViewModel {
    override val type: ComponentType
        get() = ComponentType.SearchField

    /**
     * Only later assignments reach onClickableChanged, and the initial true is never reported.
     */
    var isClickable: Boolean by ClickableObservableProperty(true, this)

    var onTextChanged: ((String) -> Unit)? = null

    var onClickableChanged: ((Boolean) -> Unit)? = null

    var onAction: (() -> Unit)? = null

    /** Set by the bound view holder: focuses the text field and shows the keyboard. */
    var onRequestFocus: (() -> Unit)? = null

    /** Focuses the search field (no-op while the field is not on screen). */
    fun requestFocus() {
        onRequestFocus?.invoke()
    }
}
