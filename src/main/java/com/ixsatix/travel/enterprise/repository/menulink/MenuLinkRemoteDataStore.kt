package com.ixsatix.travel.enterprise.repository.menulink

import com.ixsatix.travel.enterprise.model.menulink.MenuLinkEnterpriseModel
import ws.y_2

/**
 * Read-only source behind getLatest; its results are not stored anywhere by this interface.
 */
interface MenuLinkRemoteDataStore {
    fun get(): y_2<List<MenuLinkEnterpriseModel>>
}
