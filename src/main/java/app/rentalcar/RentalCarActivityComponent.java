package app.rentalcar;

/**
 * Entry point of the activity component that injects AddRentalCarActivity.
 */
public interface RentalCarActivityComponent {
    void injectActivity(com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarActivity activity);
}
