/*
 * Injection entry point for the add-place fragment; AddPlaceBaseFragment casts its generated
 * component to this type and calls it once on attach.
 */
package addplace.nav;

import com.ixsatix.travel.mobileui.addManual.place.AddPlaceFragment;

public interface AddPlaceFragmentInjector {
    void injectAddPlaceFragment(AddPlaceFragment addPlaceFragment);
}
