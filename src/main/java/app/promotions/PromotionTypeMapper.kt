package app.promotions

import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import javax.inject.Inject
import mapping2.Mapper

class PromotionTypeMapper @Inject constructor() : Mapper<String?, QuadeLinEnterpriseModel.Type?> {

    val officeKey = "Office"
    val hotelKey = "Hotel"
    val restaurantKey = "Restaurant"
    private val eatKey = "EAT"
    val seeKey = "SEE"
    val shopKey = "SHOP"
    private val workKey = "WORK"
    val runKey = "RUN"

    /**
     * Matching is exact and case-sensitive. Several keys share one type: Restaurant and EAT,
     * Office and WORK. Null or unknown values give null, which makes QuadeLinMapper drop
     * the whole location.
     */
    override fun map(remoteModel: String?): QuadeLinEnterpriseModel.Type? =
        when (remoteModel) {
            officeKey -> QuadeLinEnterpriseModel.Type.Office
            hotelKey -> QuadeLinEnterpriseModel.Type.Hotel
            restaurantKey  -> QuadeLinEnterpriseModel.Type.Restaurant
            eatKey  -> QuadeLinEnterpriseModel.Type.Restaurant
            seeKey -> QuadeLinEnterpriseModel.Type.TouristAttraction
            shopKey -> QuadeLinEnterpriseModel.Type.ShoppingMall
            workKey -> QuadeLinEnterpriseModel.Type.Office
            runKey -> QuadeLinEnterpriseModel.Type.Gym
            else -> null
        }
}
