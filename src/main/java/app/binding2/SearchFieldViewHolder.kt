package app.binding2

import app.extensions.showKeyboard
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import app.binding.EditTextFieldBinding
import app.component.ComponentSearchFieldViewModel
import com.emburse.allianz.travel.R

/**
 * Search field row (binding: iconView = clear button, dividerView = click area, closeButton =
 * icon, titleView = label, inputField = text field). The field is editable only when the model
 * listens to text changes; otherwise taps go to the model's click listener.
 */
class SearchFieldViewHolder(val binding: EditTextFieldBinding, val context: Context) : BaseViewHolder<Any>(binding) {

    override fun bind(item: Any) {
        val model = item as ComponentSearchFieldViewModel
        binding.titleView.text = model.label
        with(binding.inputField) {
            clearTextWatchers()
            hint = model.hintSearchText
            imeOptions = model.imeOptions
            var inputFilters = emptyArray<InputFilter>()
            model.searchTextMaxLength?.let { inputFilters += InputFilter.LengthFilter(it) }
            if (model.allCaps) inputFilters += InputFilter.AllCaps()
            filters = inputFilters
            setText(model.searchText)
            setTextColor(context.getColor(if (model.isError) R.color.Error else R.color.MainText))
            isEnabled = model.enabled
            val onTextChanged = model.textChangedListener
            if (onTextChanged != null) {
                isFocusable = true
                isFocusableInTouchMode = true
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                    override fun afterTextChanged(s: Editable) {
                        model.searchText = s.toString()
                        binding.iconView.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
                        s.onTextChanged()
                    }
                }
                addTextChangedListener(watcher)
                textWatchers.add(watcher) // so that the next bind's clearTextWatchers removes it
                onFocusChangeListener = SearchFieldFocusListener(this@SearchFieldViewHolder, model)
            } else {
                isFocusable = false
                clearFocus()
            }
        }
        binding.iconView.visibility = if (model.searchText.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.iconView.setOnClickListener(ClearTextClickHandler(model, binding))
        val icon = model.icon
        binding.closeButton.visibility = if (icon == null) View.GONE else View.VISIBLE
        icon?.let { binding.closeButton.setImageResource(it) }
        val onClick = model.onClickListener
        // a field that is typed in shows the tap overlay while its model is clickable and takes taps; the model's callbacks drive the bound row
        ClickVisibilityHandler(binding).invoke(model.textChangedListener == null || (onClick != null && model.isClickable))
        model.onClickableChanged = ClickVisibilityHandler(binding)
        model.onAction = SetTextAction(model, binding)
        model.onTextChanged = TextChangeHandler(model, binding)
        binding.dividerView.setOnClickListener(onClick?.let { action -> View.OnClickListener { it.action() } })
        binding.dividerView.contentDescription = model.getContentDescription()
        model.onRequestFocus = {
            binding.inputField.requestFocus()
            binding.inputField.showKeyboard()
        }
    }

    companion object {
        /** The clear icon shows only while the field holds text. */
        fun updateClearAndIconVisibility(binding: EditTextFieldBinding) {
            binding.iconView.visibility =
                if (binding.inputField.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
