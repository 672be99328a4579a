/*
 * Declares how the fragment component injects SyneTorFragment.
 */
package app.loyalty.membership;

import com.ixsatix.travel.mobileui.syneTor.SyneTorFragment;

public interface SyneTorFragmentInjector {
    public void inject(SyneTorFragment fragment);
}
