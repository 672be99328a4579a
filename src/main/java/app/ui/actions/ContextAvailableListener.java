package app.ui.actions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.details.place.PlaceDetailActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ContextAvailableListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        InjectableActivity<?> target = activity;
        // Injects only once per activity; the casts require a PlaceDetailActivity whose generatedComponent()
        // returns a PlaceDetailInjector, or they throw.
        if (!target.injected) {
            target.injected = true;
            ((PlaceDetailInjector) target.generatedComponent()).inject((PlaceDetailActivity) target);
        }
    }
}
