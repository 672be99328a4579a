/*
 * Responds to a spinner choice by saving the chosen language code and asking the presenter's use
 * case for the stored address in that language. AddressSuccessObserver receives the result.
 */
package address.ui

import address.AddressPresenter
import address.AddressSuccessObserver
import address2.GetAddressInLanguageUseCase
import android.view.View
import android.widget.AdapterView

internal class LanguageSelectedListener(
    private val languages: List<LanguageViewModel>,
    private val fragment: AddressDialogFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes the list the adapter was filled from, so the two must stay in the same
        // order.
        val language = languages[position]
        val presenter = fragment.addressPresenter as AddressPresenter
        val languageCode = language.languageCode
        val addressView = presenter.view as AddressDialogFragment
        // The code is saved before the request, so the dialog reopens with this language selected.
        addressView.preferencesHelper.setTaxiLanguageCode(languageCode)
        val observer = AddressSuccessObserver(presenter)
        val params = GetAddressInLanguageUseCase.Params(presenter.address, languageCode)
        presenter.getAddressInLanguage.execute(observer, params)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Ignore
    }
}
