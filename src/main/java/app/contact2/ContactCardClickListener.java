package app.contact2;

import android.view.View;

import com.ixsatix.travel.mobileui.contact.multi.ContactCardView;

public final class ContactCardClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Only reads the static field; the click does nothing else
        int defaultValue = ContactCardView.DEFAULT_VALUE;
    }
}
