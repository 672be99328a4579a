/*
 * Injectable holder of context-derived display values for a loyalty program header: a layered
 * badge icon, four localized labels and a mutable membership number. The membership actions reach
 * its analytics listener through analyticsRepo, and every value except membershipNumber is fixed
 * when the header is constructed.
 */
package zaldalin

import app.analytics3.TripNavigationListener
import android.content.Context
import com.emburse.allianz.travel.R
import app.icons.DrawableUtils
import app.icons.IconDrawableFactory
import javax.inject.Inject
import app.loyalty.labels.LoyaltyCategoryLabeler

class LoyaltyProgramHeader @Inject constructor(val context: Context,
                                               val imageLoader: LoyaltyCategoryLabeler,
                                               val analyticsRepo: TripNavigationListener) {

    /**
     * Built once at construction in extra-small size, so later changes to the context's resources
     * do not rebuild it.
     */
    val badgeIcon = IconDrawableFactory.createLayeredIconWithInset(context, DrawableUtils.getDrawableOrDefault(context, R.drawable.emburse_loyalty_programs),
            context.getColor(R.color.black), R.color.white, IconDrawableFactory.IconSize.XSMALL, true)

    val loyaltyProgramLabel = context.getString(R.string.LoyaltyProgram)
    val companyLabel = context.getString(R.string.Company)
    val membershipNumberLabel = context.getString(R.string.MembershipNumber)
    val categoryLabel = context.getString(R.string.Category)
    /**
     * Starts empty; it is the only field that can change after construction.
     */
    var membershipNumber: String = ""

}
