/*
 * Declares the single call that injects a CarRentalDetailActivity's dependencies.
 */
package app.clicklisteners;

import com.ixsatix.travel.mobileui.details.carrental.CarRentalDetailActivity;

public interface CarRentalDetailActivityInjector {
  void inject(CarRentalDetailActivity activity);
}
