package com.ixsatix.travel.storage.mapper

import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.google.gson.reflect.TypeToken

/**
 * Captures the full List element type so that Gson can read these lists despite type erasure.
 */
class PublicTransportListType : TypeToken<List<PublicTransportEnterpriseModel>>()
