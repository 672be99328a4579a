/*
 * Describes a row that pairs a styled description with an optional text button, and reports
 * ComponentType.TextTextButton and a comparator built from itself. The button's callback takes no
 * arguments and may be null. Like every lambda field, it compares by reference in equals.
 */
package app.component

import android.text.SpannableString
import com.emburse.allianz.travel.R
import ui.padding.Padding

data class TextTextButtonViewModel(
        override val id: String,
        val padding: Padding = Padding(0),
        val descriptionText: SpannableString?,
        val descriptionTextAlignment: Int = 3,
        val descriptionTextStyle: Int = R.style.DSFontL2,
        val descriptionTextColor: Int = R.color.MainText,
        val textButtonText: String?,
        val textButtonStyle: Int? = R.style.DSFontL4,
        val textButtonColor: Int?,
        val onTextButtonClickListener: (() -> Unit)?,
        val showTextButton: Boolean,
        val descriptionTextImportantForAccessibility: Boolean = true,
        val textButtonContentDescription: String? = null,
        val textButtonCustomActionMessage: String?
) : ComponentViewModel {
    override val type: ComponentType
        get() = ComponentType.TextTextButton

    override val comparator: String
        get() = ComponentViewModel.ComparatorHelper.comparatorOf(this)

    /**
     * Replaces the generated text with one labelled ComponentTextTextButtonViewModel, keeping the
     * constructor order.
     */
    override fun toString(): String =
        "ComponentTextTextButtonViewModel(id=$id, padding=$padding, descriptionText=$descriptionText" +
                ", descriptionTextAlignment=$descriptionTextAlignment, descriptionTextStyle=$descriptionTextStyle" +
                ", descriptionTextColor=$descriptionTextColor, textButtonText=$textButtonText" +
                ", textButtonStyle=$textButtonStyle, textButtonColor=$textButtonColor" +
                ", onTextButtonClickListener=$onTextButtonClickListener, showTextButton=$showTextButton" +
                ", descriptionTextImportantForAccessibility=$descriptionTextImportantForAccessibility" +
                ", textButtonContentDescription=$textButtonContentDescription" +
                ", textButtonCustomActionMessage=$textButtonCustomActionMessage)"
}
