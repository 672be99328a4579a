package app.loyalty.membership;

import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment;

/**
 * Declares how the fragment component injects AddEditLoyaltyProgramMembershipFragment.
 */
public interface AddEditLoyaltyProgramMembershipFragmentInjector {
    public void inject(AddEditLoyaltyProgramMembershipFragment fragment);
}
