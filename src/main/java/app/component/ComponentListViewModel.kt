/*
 * Groups child component models under one id, so lists can nest. Lists are scrollable by default
 * and have an optional background color.
 */
package app.component

import androidx.annotation.ColorRes

data class ComponentListViewModel(
    override val id: String,
    val components: List<ComponentViewModel>,
    val scrollableComponentList: Boolean = true,
    @ColorRes val backgroundColor: Int? = null
) : ComponentViewModel {
    override val type: ComponentType
        get() = ComponentType.ComponentList
}
