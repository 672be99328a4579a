/*
 * Declares the member-injection call that fills an AddRentalCarFragment's dependencies.
 */
package app.rentalcar;

import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment;

public interface RentalCarFragmentInjector {
    void inject(AddRentalCarFragment addRentalCarFragment);
}
