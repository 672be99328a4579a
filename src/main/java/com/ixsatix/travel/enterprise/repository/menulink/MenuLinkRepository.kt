package com.ixsatix.travel.enterprise.repository.menulink

import com.ixsatix.travel.enterprise.model.menulink.MenuLinkEnterpriseModel
import ws.b
import ws.y_2

interface MenuLinkRepository {
    /**
     * getLatest reads remote and getLastKnown reads local. Callers must call save to refresh the
     * local copy.
     */
    fun getLatest(): y_2<List<MenuLinkEnterpriseModel>>
    fun getLastKnown(): y_2<List<MenuLinkEnterpriseModel>>
    fun save(menuLinks: List<MenuLinkEnterpriseModel>): b
    fun clear(): b
}
