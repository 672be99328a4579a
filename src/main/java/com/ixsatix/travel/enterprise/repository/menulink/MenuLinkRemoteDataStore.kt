/*
 * Remote source that fetches the menu link list once as a Single.
 */
package com.ixsatix.travel.enterprise.repository.menulink

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.menulink.MenuLinkEnterpriseModel

interface MenuLinkRemoteDataStore {
    fun get(): Single<List<MenuLinkEnterpriseModel>>
}
