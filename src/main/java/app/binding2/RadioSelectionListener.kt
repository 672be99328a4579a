/*
 * Maps a checked button's id back to the model element at that index and reports both to the
 * optional selection callback; an id outside elements is logged and ignored.
 */
package app.binding2

import android.widget.RadioGroup
import app.component.ComponentRadioGroupViewModel
import logging.Logger

class RadioSelectionListener(
    private val model: ComponentRadioGroupViewModel
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val item = try {
            model.elements[checkedId]
        } catch (e: IndexOutOfBoundsException) {
            Logger.logError(e)
            null
        }
        item?.let { el -> model.onSelectedElement?.invoke(checkedId, el) }
    }
}
