/*
 * Supplies language models to the address dialog's spinner and rotates the spinner's arrow while
 * its list is open. getView binds the closed spinner row and remembers its arrow. The spinner
 * state callbacks turn that arrow to -180 when the list opens and back to 0 when focus returns.
 * Both the drop-down rows and the closed row show the language's first name and, when present, its
 * second name in parentheses.
 */
package address.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import app.binding.SpinnerSelectLanguageBinding
import app.binding.SpinnerSelectLanguageRowBinding
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.views.spinner.StatefulSpinner
import javax.inject.Inject

class LanguageAdapter @Inject constructor(context: Context) :
    ArrayAdapter<LanguageViewModel>(context, R.layout.spinner_select_language),
    StatefulSpinner.SpinnerStateListener {

    /**
     * Set on every getView call; because it is lateinit, a spinner callback before the first
     * getView would throw.
     */
    lateinit var expandArrow: ImageView

    override fun onSpinnerClicked(spinner: Spinner) {
        expandArrow.rotation = -180f
    }

    override fun onFocusReturned(spinner: Spinner) {
        expandArrow.rotation = 0f
    }

    @SuppressLint("SetTextI18n")
    override fun getDropDownView(
        position: Int,
        convertView: View?, parent: ViewGroup
    ): View {
        // Reuses a recycled row when one is given and inflates a new row only when convertView is
        // null.
        val binding = if (convertView == null) {
            val dropDownInflater = LayoutInflater.from(context)
            val dropDownView = dropDownInflater.inflate(R.layout.spinner_select_language_row, parent, false)
            SpinnerSelectLanguageRowBinding.bind(dropDownView)
        } else {
            SpinnerSelectLanguageRowBinding.bind(convertView)
        }
        val language = getItem(position)
        binding.originalLanguage.text = language?.languageOriginal
        // For ("Deutsch", "German") this shows "Deutsch" and "(German)"; a null or empty second
        // name leaves out the parentheses entirely.
        binding.translatedLanguage.text =
            if (language?.languageTranslated.isNullOrEmpty()) {
                ""
            } else {
                "(${language?.languageTranslated})"
            }
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.spinner_select_language, parent, false)
            SpinnerSelectLanguageBinding.bind(view)
        } else {
            SpinnerSelectLanguageBinding.bind(convertView)
        }
        // This closed-row arrow is the one the state callbacks rotate.
        expandArrow = binding.expandArrow
        val language = getItem(position)
        binding.originalLanguage.text = language?.languageOriginal
        binding.translatedLanguage.text =
            if (language?.languageTranslated.isNullOrEmpty()) {
                ""
            } else {
                "(${language?.languageTranslated})"
            }
        return binding.root
    }
}
