package com.ixsatix.travel.enterprise.repository.menulink

import com.ixsatix.travel.enterprise.model.menulink.MenuLinkEnterpriseModel
import ws.b
import ws.y_2

/**
 * Cache read by getLastKnown and written by save and clear in MenuLinkRepositoryImpl.
 */
interface MenuLinkLocalDataStore {
    fun save(menuLinks: List<MenuLinkEnterpriseModel>): b
    fun get(): y_2<List<MenuLinkEnterpriseModel>>
    fun clear(): b
}
