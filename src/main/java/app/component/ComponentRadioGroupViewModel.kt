/*
 * Holds the data for a radio group: its toggle items, optional padding and background colour,
 * button styling, and a callback that receives the selected index and item.
 */
package app.component

import ui.padding.Padding

data class ComponentRadioGroupViewModel(
    override val id: String = "ComponentRadioGroup",
    val elements: List<ToggleItem>,
    val padding: Padding? = null,
    val backgroundColor: Int? = null,
    val buttonsConfiguration: RadioButtonConfiguration = RadioButtonConfiguration(),
    val onSelectedElement: ((Int, ToggleItem) -> Unit)?
) : ComponentViewModel {
    override val type: ComponentType
        get() = ComponentType.RadioGroup
}
