package com.ixsatix.travel.storage.mapper

import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import reflection.GenericTypeHolder

/**
 * Captures List<PlaceEnterpriseCategory> as a runtime Type, which a plain class literal would lose
 * to erasure.
 */
internal class PlaceCategoryListType : GenericTypeHolder<List<PlaceEnterpriseCategory>>()
