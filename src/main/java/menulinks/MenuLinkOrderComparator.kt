/*
 * Orders menu links by ascending order value through compareValues, which ranks null before any
 * value.
 */
package menulinks

import com.ixsatix.travel.enterprise.model.menulink.MenuLinkEnterpriseModel

internal class MenuLinkOrderComparator : Comparator<MenuLinkEnterpriseModel> {

    override fun compare(
        a: MenuLinkEnterpriseModel,
        b: MenuLinkEnterpriseModel
    ) = compareValues(a.order, b.order)
}
