/*
 * A no-argument callback that closes the given country search activity when invoked.
 */
package app.country2

import com.ixsatix.travel.mobileui.country.CountrySearchActivity

class FinishCountrySearchAction(
  private val activity: CountrySearchActivity
): () -> Unit {
  override fun invoke() {
    activity.finish()
  }
}
