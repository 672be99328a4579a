package app.binding2

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import app.binding.SearchFieldBinding
import app.component.ComponentMutableSearchFieldViewModel
import com.ixsatix.travel.mobileui.views.editText.EditTextWithListenerTracking
import editing.EditableUtils

/*
 * The callbacks MutableSearchFieldViewHolder puts on its views and on the bound
 * ComponentMutableSearchFieldViewModel.
 */

/** The input's tracked watchers (the ones clearTextWatchers removes on the next bind). */
@Suppress("UNCHECKED_CAST")
internal val EditTextWithListenerTracking.textWatchers: MutableList<TextWatcher>
    get() = getTextWatchers() as MutableList<TextWatcher>

/** Drops every typed character that the model's regexFilter matches. */
class RegexInputFilter(private val regex: Regex) : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (source == null) return null
        val typed = source.subSequence(start, end).toString()
        val kept = typed.replace(regex, "")
        // null keeps the input as typed
        return if (kept == typed) null else kept
    }
}

/** Typing clears the error colour, stores the text in the model and passes it to the model's listener. */
class SearchTextWatcher(
    private val owner: MutableSearchFieldViewHolder,
    private val item: ComponentMutableSearchFieldViewModel
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (item.isError) {
            item.isError = false
            EditableUtils.clearErrorStyle(s)
        }
        item.searchText = s.toString()
        item.textChangedListener?.invoke(s)
        MutableSearchFieldViewHolder.refreshIconState(owner.binding)
    }
}

/** Focus shows or hides the clear button. */
class SearchFocusListener(private val owner: MutableSearchFieldViewHolder) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        MutableSearchFieldViewHolder.refreshIconState(owner.binding)
    }
}

/** The clear button: error colour off, text cleared, then the model's cleared-listener. */
class ClearClickHandler(
    private val item: ComponentMutableSearchFieldViewModel,
    private val binding: SearchFieldBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (item.isError) {
            item.isError = false
            binding.searchTextView.text?.let { EditableUtils.clearErrorStyle(it) }
        }
        binding.searchTextView.text?.clear()
        item.textClearedListener?.invoke()
    }
}

/** The model's onAction: shows the model's current searchText in the input. */
class ClearCallbackLambda(
    private val item: ComponentMutableSearchFieldViewModel,
    private val binding: SearchFieldBinding
) : () -> Unit {
    override fun invoke() {
        binding.searchTextView.setText(item.searchText)
    }
}

/** The model's refreshView: binds the holder's model again. */
class SearchCallbackLambda(private val owner: MutableSearchFieldViewHolder) : () -> Unit {
    override fun invoke() {
        owner.model?.let { owner.bind(it) }
    }
}

/** Shows the tap overlay as the model's isClickable flag stands when the row is bound. */
class SearchValueListener(
    private val item: ComponentMutableSearchFieldViewModel,
    private val binding: SearchFieldBinding
) {
    init {
        binding.clickView.visibility = if (item.isClickable) View.VISIBLE else View.GONE
    }
}

/** The model's onClickableChanged: the tap overlay shows while the row is clickable and then takes focus from the input. */
class SearchResetLambda(private val binding: SearchFieldBinding) : (Boolean) -> Unit {
    override fun invoke(clickable: Boolean) {
        binding.clickView.visibility = if (clickable) View.VISIBLE else View.GONE
        if (clickable) {
            binding.searchTextView.clearFocus()
        }
    }
}

/** A tap on the row's overlay goes to the model's click listener. */
class ClickLambda(
    private val item: ComponentMutableSearchFieldViewModel,
    private val binding: SearchFieldBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        item.onClickListener?.invoke(view)
    }
}
