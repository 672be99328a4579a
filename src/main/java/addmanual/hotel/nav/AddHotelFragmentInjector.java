/*
 * Declares the injection call that AddHotelFragmentBase makes through its component on first
 * attach.
 */
package addmanual.hotel.nav;

import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelFragment;

public interface AddHotelFragmentInjector {
    void inject(AddHotelFragment fragment);
}
