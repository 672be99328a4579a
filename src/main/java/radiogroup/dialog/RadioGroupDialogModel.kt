/*
 * Holds the texts, style and color resource ids, callbacks and options that
 * RadioGroupDialogFragment renders.
 */
package radiogroup.dialog

import app.component.ToggleItem
import com.emburse.allianz.travel.R

/**
 * onSubmit and onCancelOrDismiss have no defaults, so callers must pass them, even as null. The
 * checked flags of elements are changed by the dialog as the user selects.
 */
data class RadioGroupDialogModel(
    val screenName: String,
    val title: CharSequence,
    val titleStyle: Int = R.style.DSFontH4,
    val titleColor: Int = R.color.MainText,
    val titleAlignment: Int = 3,
    val description: CharSequence? = null,
    val descriptionStyle: Int = R.style.DSFontP1,
    val descriptionColor: Int = R.color.Action,
    val descriptionAlignment: Int = 3,
    val submitButtonText: String,
    val cancelButtonText: String,
    val analyticViewEvent: (() -> Unit)? = null,
    val onSubmit: ((ToggleItem) -> Unit)?,
    val onCancelOrDismiss: (() -> Unit)?,
    val elements: List<ToggleItem>
)
