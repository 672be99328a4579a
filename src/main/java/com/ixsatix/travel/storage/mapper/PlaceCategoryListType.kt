/*
 * Captures the generic type List<PlaceEnterpriseCategory> so Gson can parse a JSON array into that
 * list.
 */
package com.ixsatix.travel.storage.mapper

import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.google.gson.reflect.TypeToken

class PlaceCategoryListType : TypeToken<List<PlaceEnterpriseCategory>>()
