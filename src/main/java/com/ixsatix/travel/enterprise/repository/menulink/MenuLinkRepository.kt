/*
 * Menu link contract that keeps fresh remote data (latest) apart from stored data (last known),
 * with save and clear for the stored copy.
 */
package com.ixsatix.travel.enterprise.repository.menulink

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.menulink.MenuLinkEnterpriseModel

interface MenuLinkRepository {
    fun getLatest(): Single<List<MenuLinkEnterpriseModel>>
    fun getLastKnown(): Single<List<MenuLinkEnterpriseModel>>
    fun save(menuLinks: List<MenuLinkEnterpriseModel>): Completable
    fun clear(): Completable
}
