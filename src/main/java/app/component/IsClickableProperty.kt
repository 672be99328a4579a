/*
 * An observable Boolean delegate for the search field's isClickable. After each new value is
 * stored, it forwards that value to the owner's onClickableChanged, if one is set.
 */
package app.component

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class IsClickableProperty(value: Boolean, private val owner: ComponentMutableSearchFieldViewModel) : ObservableProperty<Boolean>(value) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        owner.onClickableChanged?.invoke(newValue)
    }
}
