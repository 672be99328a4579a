/*
 * Binds a mutable search field model to its views and installs the callbacks through which the
 * model later drives them. bind casts the item and rebuilds the input's text, color, filters and
 * focus mode from the model. It then sets click handlers on the views and stores callback objects
 * on the model, and onUnbind removes two of those callbacks again. The shared refreshIconState
 * swaps the leading icon for the clear button while the focused field holds text.
 */
package app.binding2

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.accessibility.setAccessibilityImportance
import app.binding.SearchFieldBinding
import app.component.ComponentMutableSearchFieldViewModel
import app.extensions.setOnSafeClickListener
import com.emburse.allianz.travel.R

@StabilityInferred(parameters = 0)
class MutableSearchFieldViewHolder(val binding: SearchFieldBinding, val context: Context) :
    BaseViewHolder<Any>(binding) {

    /**
     * Last bound model, kept so onUnbind can detach the callbacks that bind stored on it; it is
     * null before the first bind.
     */
    var model: ComponentMutableSearchFieldViewModel? = null

    override fun bind(item: Any) {
        val searchFieldItem = item as ComponentMutableSearchFieldViewModel
        model = searchFieldItem
        // A null icon resource gives a null drawable, which clears the icon image further down.
        val iconDrawable = searchFieldItem.icon?.let {
            context.getDrawable(it)
        }

        with(binding) {
            labelTextView.text = searchFieldItem.label
            with(searchTextView) {
                clearTextWatchers()
                // Filters are emptied before the text is replaced because setText runs text
                // through them, so the previous item's length or caps filter would otherwise alter
                // this item's text.
                filters = emptyArray()
                imeOptions = searchFieldItem.imeOptions
                hint = searchFieldItem.hintSearchText
                text?.clear()
                // Null or empty search text leaves the field cleared; otherwise the whole text
                // gets the error color or the normal text color.
                searchFieldItem.searchText?.let { searchText ->
                    if (searchText.isNotEmpty()) {
                        val isError = searchFieldItem.isError
                        val spannableString = SpannableString(searchText)
                        if (isError) {
                            spannableString.setSpan(
                                ForegroundColorSpan(this@MutableSearchFieldViewHolder.context.getColor(R.color.Error)),
                                0, spannableString.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            spannableString.setSpan(
                                ForegroundColorSpan(this@MutableSearchFieldViewHolder.context.getColor(R.color.MainText)),
                                0, spannableString.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        searchTextView.setText(spannableString, TextView.BufferType.SPANNABLE)
                    }
                }
                // Filters are rebuilt from an empty array after the text is set, so they limit
                // typing but not the bound text: a 12-character searchText with
                // searchTextMaxLength 10 is still shown whole.
                filters = emptyArray()
                setInputType(InputType.TYPE_CLASS_TEXT)
                searchFieldItem.regexFilter?.let { regexFilter ->
                    filters += RegexInputFilter(regexFilter)
                }
                searchFieldItem.searchTextMaxLength?.let { maxLength ->
                    filters +=
                        InputFilter.LengthFilter(maxLength)
                }
                if (searchFieldItem.allCaps) {
                    filters += InputFilter.AllCaps()
                }

                // Only a model with a text-changed listener makes the field editable, with a
                // watcher attached and recorded and focus changes sent to SearchFocusListener;
                // otherwise the field is made non-focusable and loses focus.
                searchFieldItem.textChangedListener?.let { textChangedAction ->
                    val watcher = SearchTextWatcher(this@MutableSearchFieldViewHolder, searchFieldItem)
                    addTextChangedListener(watcher)
                    textWatchers.add(watcher)
                    setFocusable(View.FOCUSABLE)
                    onFocusChangeListener = SearchFocusListener(this@MutableSearchFieldViewHolder)
                } ?: run {
                    setFocusable(View.NOT_FOCUSABLE)
                    clearFocus()
                }
            }

            clearTextImageView.setOnSafeClickListener(
                ClearClickHandler(
                    searchFieldItem, binding
                )
            )
            searchFieldItem.onAction = ClearCallbackLambda(searchFieldItem, binding)
            searchFieldItem.refreshView = SearchCallbackLambda(this@MutableSearchFieldViewHolder)
            SearchValueListener(searchFieldItem, binding)
            searchFieldItem.onClickableChanged = SearchResetLambda(binding)
            iconImageView.setImageDrawable(iconDrawable)
            iconImageView.visibility = View.VISIBLE
            clickView.setOnSafeClickListener(ClickLambda(searchFieldItem, binding))
            // Accessibility follows the mode: a read-only field is announced through clickView
            // with the provider's description while the inner views are hidden, and an editable
            // field exposes the text view labelled by labelTextView.
            if (searchFieldItem.textChangedListener == null) {
                clickView.setAccessibilityImportance(true)
                clickView.contentDescription = searchFieldItem.contentDescriptionProvider()
                labelTextView.setAccessibilityImportance(false)
                searchTextView.setAccessibilityImportance(false)
            } else {
                clickView.setAccessibilityImportance(false)
                clickView.contentDescription = null
                labelTextView.labelFor = searchTextView.id
                labelTextView.contentDescription = labelTextView.text
                searchTextView.setAccessibilityImportance(true)
            }
        }
    }

    /**
     * Nulls the action and clickability callbacks that bind stored on the model, so the model
     * stops calling into this binding once it is unbound.
     */
    override fun onUnbind() {
        model?.onAction = null
        model?.onClickableChanged = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MutableSearchFieldViewHolder) return false
        return binding == other.binding && context == other.context
    }

    override fun hashCode(): Int = binding.hashCode() * 31 + context.hashCode()

    override fun toString(): String =
        "ComponentMutableSearchFieldViewHolder(binding=$binding, context=$context)"

    companion object {

        @JvmStatic
        fun refreshIconState(binding: SearchFieldBinding) {
            binding.run {
                val viewHasFocus: Boolean = searchTextView.hasFocus()
                val inputText: CharSequence? = searchTextView.text
                // The clear button shows only while the field is focused and has text. Focused
                // with "ab" hides the icon as INVISIBLE, which keeps its space, and shows the
                // clear button; unfocused or empty shows the icon and removes the clear button
                // with GONE.
                val showIcon = viewHasFocus && inputText != null && inputText.isNotEmpty()

                iconImageView.visibility = if (showIcon) View.INVISIBLE else View.VISIBLE
                clearTextImageView.visibility = if (showIcon) View.VISIBLE else View.GONE

                // The cursor moves to the end of the text, or to position 0 when the text is null.
                searchTextView.setSelection(inputText?.length ?: 0)
            }
        }

    }
}
