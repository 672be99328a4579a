/*
 * Runs member injection for the rental-car activity when its context becomes available. On the
 * first callback it sets the activity's injected flag and has the activity's generated component
 * inject it. Later callbacks see the flag and do nothing.
 */
package app.rentalcar;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarActivity;

public final class RentalCarActivityContextListener implements OnContextAvailableListener {
    public final RentalCarBaseActivity activity;

    public RentalCarActivityContextListener(RentalCarBaseActivity rentalCarBaseActivity) {
        this.activity = rentalCarBaseActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        RentalCarBaseActivity rentalCarBaseActivity = this.activity;
        boolean alreadyInjected = rentalCarBaseActivity.injected;
        if (!alreadyInjected) {
            // The flag is set before injecting, so a repeated callback cannot inject twice.
            rentalCarBaseActivity.injected = true;
            RentalCarActivityComponent component = (RentalCarActivityComponent) rentalCarBaseActivity.generatedComponent();
            // This cast works only when the activity really is an AddRentalCarActivity; any other
            // subclass throws ClassCastException.
            AddRentalCarActivity addRentalCarActivity = (AddRentalCarActivity) rentalCarBaseActivity;
            component.injectActivity(addRentalCarActivity);
        }
    }
}
