package transport2

import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.TransportRegionPreferenceEnterpriseModel
import com.ixsatix.travel.enterprise.model.orderSum as orderSumOf

// Names GetPublicTransportUseCase's decompiled body uses for members of the models.

/** The option's order by the region's preferences (the model's orderSum extension, called with the option first). */
internal fun orderSum(option: PublicTransportEnterpriseModel, preference: TransportRegionPreferenceEnterpriseModel): Int =
    option.orderSumOf(preference)

/** Whether the segment's vehicle is a preferred one of the region. */
internal var PublicTransportEnterpriseModel.Segment.preferred: Boolean?
    get() = isPreferred
    set(value) { isPreferred = value }
