/*
 * Same ordering as LoyaltyProgramNameComparator; RefreshMembershipsObserver sorts with it to build
 * the list it stores and shows.
 */
package synetor

import app.di.DimenUtils
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import java.util.Comparator

class LoyaltyProgramNameComparatorForRefresh<T>: Comparator<T>{
    override fun compare(o1: T, o2: T): Int {
        return DimenUtils.compareNames((o1 as LoyaltyProgramMembershipModel).loyaltyProgramName,(o2 as LoyaltyProgramMembershipModel).loyaltyProgramName)
    }

}
