/*
 * Local store for menu links: it saves a list, reads the stored list once and clears it, each
 * through a one-shot Rx type.
 */
package com.ixsatix.travel.enterprise.repository.menulink

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.menulink.MenuLinkEnterpriseModel

interface MenuLinkLocalDataStore {
    fun save(menuLinks: List<MenuLinkEnterpriseModel>): Completable
    fun get(): Single<List<MenuLinkEnterpriseModel>>
    fun clear(): Completable
}
