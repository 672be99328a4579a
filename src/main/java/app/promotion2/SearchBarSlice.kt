/*
 * Models a search bar slice with optional text and a search action.
 */
package app.promotion2

data class SearchBarSlice(
    val text: String?,
    val action: SearchAction
) : PromotionSliceModel {
    override val type: SliceType get() = SliceType.SearchBar

    override fun toString(): String =
        "PromotionSliceSearchBarViewModel(text=$text, action=$action)"

    /**
     * Citizenship is the only action.
     */
    enum class SearchAction { Citizenship }
}
