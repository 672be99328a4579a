/*
 * Groups a list of ChipViewModel children under one id, reporting ComponentType.ChipGroup and a
 * comparator built from itself.
 */
package app.component

data class ChipGroupViewModel(
        override val id: String,
        val components: List<ChipViewModel>
) : ComponentViewModel {
    override val type: ComponentType
        get() = ComponentType.ChipGroup
    override val comparator: String
        get() = ComponentViewModel.ComparatorHelper.comparatorOf(this)

    override fun toString(): String = "ComponentChipGroupViewModel(id=$id, components=$components)"
}
