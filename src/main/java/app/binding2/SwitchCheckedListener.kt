/*
 * Handles a toggle of the switch row by calling the model's switch callback with the new state. It
 * then rebuilds the container description and the switch's click-action delegate for that state,
 * the same way SwitchButtonViewHolder sets them at bind time.
 */
package app.binding2

import android.widget.CompoundButton
import app.accessibility.ClickActionDelegate
import app.binding.SwitchRowBinding
import app.component.ComponentImageTextSwitchViewModel
import com.emburse.allianz.travel.R

class SwitchCheckedListener(
    private val dataParam: ComponentImageTextSwitchViewModel,
    private val bindingParam: SwitchRowBinding,
    private val viewHolder: SwitchButtonViewHolder
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The !! throws if the callback is null; SwitchButtonViewHolder attaches this listener
        // only when the callback is non-null.
        dataParam.onSwitchClickListener!!.invoke(isChecked)
        val setting = if (isChecked) R.string.Enabled else R.string.Disabled
        val ctx = viewHolder.context
        val enabled = ctx.getString(setting)
        val switchContentDesc = StringBuilder()
            .append(dataParam.contentDescription)
            .append(" ").append(enabled).toString()
        bindingParam.iconTextButtonContainer.contentDescription = switchContentDesc
        val action = ctx.getString(if (isChecked) R.string.Disable else R.string.Enable)
        bindingParam.switchButton.accessibilityDelegate =
            ClickActionDelegate("$action ${dataParam.actionMessageDetail}")
    }
}
