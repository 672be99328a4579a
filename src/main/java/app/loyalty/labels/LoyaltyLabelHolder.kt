/*
 * Injectable holder that exposes a Context and a LoyaltyCategoryLabeler as public properties.
 */
package app.loyalty.labels

import android.content.Context
import javax.inject.Inject

class LoyaltyLabelHolder @Inject constructor(
    val context: Context,
    val categoryLabels: LoyaltyCategoryLabeler
)
