package com.ixsatix.travel.enterprise.repository.promotion

import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import ws.b
import ws.y_2

interface PromotionLocalDataStore {

    /**
     * Content id comes first and template id second, so positional callers must keep this order.
     */
    fun get(contentId: String, templateId: String): y_2<PromotionEnterpriseModel>

    fun getAll(): y_2<List<PromotionEnterpriseModel>>

    fun save(promotion: PromotionEnterpriseModel): b

    fun save(promotions: List<PromotionEnterpriseModel>): b

    fun clear(): b

}
