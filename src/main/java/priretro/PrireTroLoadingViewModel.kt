/*
 * A list item for the loading state that carries no data beyond its component type and id.
 */
package priretro

import app.component.ComponentType
import app.component.ComponentViewModel

class PrireTroLoadingViewModel : ComponentViewModel {
    override val type: ComponentType
        get() = ComponentType.PrireTroLoading

    /**
     * The id is the same constant for every instance, so any two loading models are equal and
     * share one hash.
     */
    override val id: String = "loading"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrireTroLoadingViewModel) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int = id.hashCode()
    override fun toString(): String {
        return "ComponentPrireTroLoadingViewModel(id=$id)"
    }

}
