/*
 * Marks a Shadow component identified by id alone, so the interface's default comparator is just
 * the id plus Shadow.
 */
package app.component

public data class ShadowViewModel(override val id: String) : ComponentViewModel {

    override val type: ComponentType
        get() = ComponentType.Shadow

    override fun toString(): String = "ComponentShadowViewModel(id=$id)"
}
