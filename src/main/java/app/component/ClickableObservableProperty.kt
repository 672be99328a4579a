package app.component

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Forwards every new clickable state to the owner's listener.
class ClickableObservableProperty(initialValue: Boolean, val owner: ComponentSearchFieldViewModel): ObservableProperty<Boolean>(initialValue) {
    /**
     * This runs on every assignment, even when the value is unchanged, and does nothing while no
     * listener is set.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        owner.onClickableChanged?.invoke(newValue)
    }
}
