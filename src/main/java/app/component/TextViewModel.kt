/*
 * Describes a styled block of text, reporting ComponentType.Text and a comparator built from
 * itself. The text, style and colour have no defaults.
 */
package app.component

import ui.padding.Padding

data class TextViewModel(
        override val id: String,
        val text: CharSequence,
        val textStyle: Int,
        val textColor: Int,
        val backgroundColor: Int? = null,
        val alignment: Int = 3,
        val padding: Padding = Padding(bottom = 15),
        val importantForAccessibility: Boolean = true,
        val contentDescription: String? = text.toString()
) : ComponentViewModel {
    override val type: ComponentType
        get() = ComponentType.Text
    override val comparator: String
        get() = ComponentViewModel.ComparatorHelper.comparatorOf(this)

    override fun toString(): String =
        "ComponentTextViewModel(id=$id, text=$text, textStyle=$textStyle, textColor=$textColor" +
                ", backgroundColor=$backgroundColor, alignment=$alignment, padding=$padding" +
                ", importantForAccessibility=$importantForAccessibility, contentDescription=$contentDescription)"
}
