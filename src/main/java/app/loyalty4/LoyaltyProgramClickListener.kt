/*
 * Adapts a card click into a call to the shared program handler, passing the one program captured
 * at construction.
 */
package app.loyalty4

import android.view.View
import com.ixsatix.travel.enterprise.model.syneTor.SyneTorModel

internal class LoyaltyProgramClickListener(
    private val onClick: (SyneTorModel.LoyaltyProgramModel) -> Unit,
    private val model: SyneTorModel.LoyaltyProgramModel
) : (View) -> Unit {

    override fun invoke(view: View) {
        onClick.invoke(model)
    }
}
