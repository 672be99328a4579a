/*
 * Exposes the views of a row whose root is a custom PillBarLayout: a title, two icons and a
 * subtitle, each stored once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.views.pillBar.PillBarLayout;

public final class PillBarBinding implements ViewBinding {

    @NonNull
    public final PillBarLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final TextView subtitleText;

    public PillBarBinding(
        @NonNull final PillBarLayout rootView,
        @NonNull final TextView titleText,
        @NonNull final ImageView firstIcon,
        @NonNull final ImageView secondIcon,
        @NonNull final TextView subtitleText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.subtitleText = subtitleText;
    }

    /**
     * getRoot widens rootView to View; read rootView directly to call PillBarLayout methods
     * without a cast.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
