package app.binding2

import app.component.RadioButtonConfiguration
import app.component.ToggleItem

/** A radio element's checked state. */
internal val ToggleItem.isChecked: Boolean
    get() = checked

/** The drawable of a checked button while pressed: the configuration's pressed icon. */
internal val RadioButtonConfiguration.checkedPressedIcon: Int
    get() = pressedIcon
