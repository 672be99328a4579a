package mappers

import android.content.Context
import javax.inject.Inject

/**
 * Builds the loyalty programme search cards; the screen reads its context for the cards' strings
 * (the "Select ..." accessibility action).
 */
class SearchLoyaltyProgramComponentMapper @Inject constructor(val context: Context)

/** Maps a picked programme to the SearchLoyaltyProgramModel returned as the screen's result. */
class SearchLoyaltyProgramModelMapper @Inject constructor()
