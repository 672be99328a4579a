/*
 * ViewModel holding a FaqState that starts with a null value.
 */
package com.ixsatix.travel.mobileui.compose.features.faq

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import app.faq.FaqState

internal class FaqViewModel @Inject constructor() : ViewModel() {
    var state: FaqState = FaqState(null)
}
