/*
 * Holds the mutable state of a search field: label, hint, text, icon, enabled and error flags,
 * input limits, and the callbacks the field invokes. Most values are var so they can be changed in
 * place, and refreshView defaults to a no-op lambda. Clickability is handled separately by a
 * delegated property that calls onClickableChanged after each assignment. Equality, hashing and
 * toString are written by hand so the class behaves like a data class while keeping var fields.
 */
package app.component

import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo

class ComponentMutableSearchFieldViewModel(
    override val id: String,
    var label: String,
    var hintSearchText: String?,
    var searchText: String? = null,
    val searchTextMaxLength: Int?,
    var icon: Int?,
    var enabled: Boolean = true,
    var isError: Boolean = false,
    val regexFilter: Regex?,
    val allCaps: Boolean = false,
    val imeOptions: Int = EditorInfo.IME_ACTION_NONE,
    var onClickListener: ((View) -> Unit)?,
    var onAction: (() -> Unit)? = null,
    var textChangedListener: ((Editable) -> Unit)?,
    var textClearedListener: (() -> Unit)?,
    var refreshView: (() -> Unit)? = {},
    var contentDescriptionProvider: () -> String
) : ComponentViewModel {
    override val type: ComponentType
        get() = ComponentType.MutableSearchField
    // Starts as true. Every assignment calls onClickableChanged with the new value after storing
    // it, even when the value is unchanged, because afterChange runs unconditionally.
    var isClickable: Boolean by IsClickableProperty(value = true, owner = this)
    // Null by default, so any change to isClickable made before this is set goes unreported.
    var onClickableChanged: ((Boolean) -> Unit)? = null

    // Compares the constructor values except onAction. Two instances that differ only in onAction,
    // isClickable or onClickableChanged are equal. Lambdas compare by reference, so separately
    // created listeners make instances unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComponentMutableSearchFieldViewModel) return false

        return this.id == other.id &&
                this.label == other.label &&
                this.hintSearchText == other.hintSearchText &&
                this.searchText == other.searchText &&
                this.searchTextMaxLength == other.searchTextMaxLength &&
                this.icon == other.icon &&
                this.enabled == other.enabled &&
                this.isError == other.isError &&
                this.regexFilter == other.regexFilter &&
                this.allCaps == other.allCaps &&
                this.imeOptions == other.imeOptions &&
                this.onClickListener == other.onClickListener &&
                this.textChangedListener == other.textChangedListener &&
                this.textClearedListener == other.textClearedListener &&
                this.refreshView == other.refreshView &&
                this.contentDescriptionProvider == other.contentDescriptionProvider
    }

    // Combines the same values as equals, with 0 for nulls, so equal instances hash alike. Most
    // inputs are var, so the hash shifts when they change. An instance must not be mutated while
    // it is a key in a hash-based collection.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (hintSearchText?.hashCode() ?: 0)
        result = 31 * result + (searchText?.hashCode() ?: 0)
        result = 31 * result + (searchTextMaxLength?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + isError.hashCode()
        result = 31 * result + (regexFilter?.hashCode() ?: 0)
        result = 31 * result + allCaps.hashCode()
        result = 31 * result + imeOptions.hashCode()
        result = 31 * result + (onClickListener?.hashCode() ?: 0)
        result = 31 * result + (textChangedListener?.hashCode() ?: 0)
        result = 31 * result + (textClearedListener?.hashCode() ?: 0)
        result = 31 * result + (refreshView?.hashCode() ?: 0)
        result = 31 * result + contentDescriptionProvider.hashCode()
        return result
    }

    // Prints the provider lambda itself, under the name getContentDescription, and never invokes
    // it. onAction is left out of the output.
    override fun toString(): String {
        return "ComponentMutableSearchFieldViewModel(id=$id, label=$label, " +
                "hintSearchText=$hintSearchText, searchText=$searchText, " +
                "searchTextMaxLength=$searchTextMaxLength, icon=$icon, " +
                "enabled=$enabled, isError=$isError, regexFilter=$regexFilter, " +
                "allCaps=$allCaps, imeOptions=$imeOptions, " +
                "onClickListener=$onClickListener, " +
                "textChangedListener=$textChangedListener, " +
                "textClearedListener=$textClearedListener, " +
                "refreshView=$refreshView, " +
                "getContentDescription=$contentDescriptionProvider)"
    }
}
