package mappers

import android.content.Context
import javax.inject.Inject

/** Builds the currency picker's rows; the screen reads its context for the rows' strings. */
class CurrencyComponentMapper @Inject constructor(val context: Context)
