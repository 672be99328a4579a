/*
 * Same ordering as LoyaltyProgramNameComparator; RefreshMembershipsObserver sorts with it only to
 * compare a fresh list against the stored one.
 */
package synetor

import app.di.DimenUtils
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import java.util.Comparator

class LoyaltyProgramNameComparatorForCheck<T>: Comparator<T>{
    override fun compare(o1: T, o2: T): Int {
        return DimenUtils.compareNames((o1 as LoyaltyProgramMembershipModel).loyaltyProgramName,(o2 as LoyaltyProgramMembershipModel).loyaltyProgramName)
    }

}
