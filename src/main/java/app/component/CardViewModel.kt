/*
 * Describes a card that groups child component models, reports ComponentType.Card as its type and
 * gets its comparator string from ComponentViewModel.ComparatorHelper. Because it is a data class,
 * equality covers every constructor field, including the click listener, and lambdas compare by
 * reference.
 */
package app.component

import android.view.View
import ui.padding.Padding

data class CardViewModel(
    override val id: String,
    val marginLeft: Int,
    val marginRight: Int,
    val onClickListener: ((View) -> Unit)?,
    val components: List<ComponentViewModel>,
    val scrollableComponentList: Boolean = true,
    val alpha: Float? = 1.0f,
    val padding: Padding? = null,
    val importantForAccessibility: Boolean = true,
    val contentDescription: String? = null,
    val onAccessibilityActionMessage: String? = null
) : ComponentViewModel {
    override val type: ComponentType
        get() = ComponentType.Card
    override val comparator: String
        get() = ComponentViewModel.ComparatorHelper.comparatorOf(this)

    /**
     * Replaces the generated text with one labelled ComponentCardViewModel, listing the fields in
     * constructor order.
     */
    override fun toString(): String =
        "ComponentCardViewModel(id=$id, marginLeft=$marginLeft, marginRight=$marginRight" +
                ", onClickListener=$onClickListener, components=$components" +
                ", scrollableComponentList=$scrollableComponentList, alpha=$alpha, padding=$padding" +
                ", importantForAccessibility=$importantForAccessibility, contentDescription=$contentDescription" +
                ", onAccessibilityActionMessage=$onAccessibilityActionMessage)"
}
