package trips

import android.content.Context
import javax.inject.Inject

/** Holds the context whose strings and date formats the trip bar titles use. */
class TripSelectionMapper @Inject constructor(val context: Context)
