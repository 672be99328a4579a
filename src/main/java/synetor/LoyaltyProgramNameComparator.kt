/*
 * Orders memberships by loyaltyProgramName through DimenUtils.compareNames; each element is cast
 * to LoyaltyProgramMembershipModel, so any other type throws ClassCastException.
 */
package synetor

import app.di.DimenUtils
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import java.util.Comparator

class LoyaltyProgramNameComparator<T>: Comparator<T>{
    override fun compare(o1: T, o2: T): Int {
        return DimenUtils.compareNames((o1 as LoyaltyProgramMembershipModel).loyaltyProgramName,(o2 as LoyaltyProgramMembershipModel).loyaltyProgramName)
    }

}
