/*
 * Carries the views of one introduction card, given ready-made by the caller, and returns the
 * enclosing CardView from getRoot. Nothing is inflated or looked up here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Views of list_item_introduction_card; IntroductionCardAdapter looks them up and builds this. */
public final class ListItemIntroductionCardBinding implements ViewBinding {
    @NonNull public final CardView rootView;
    @NonNull public final ImageView arrowButton;
    @NonNull public final TextView bodyTextView;
    @NonNull public final TextView bottomButton;
    @NonNull public final TextView titleTextView;
    @NonNull public final ImageView topImageView;

    /**
     * Besides the root, the two ImageView parameters and the three TextView parameters can each be
     * swapped without a compile error. bottomButton is a TextView, not a Button.
     */
    public ListItemIntroductionCardBinding(@NonNull CardView rootView, @NonNull ImageView arrowButton,
            @NonNull TextView bodyTextView, @NonNull TextView bottomButton, @NonNull TextView titleTextView,
            @NonNull ImageView topImageView) {
        this.rootView = rootView;
        this.arrowButton = arrowButton;
        this.bodyTextView = bodyTextView;
        this.bottomButton = bottomButton;
        this.titleTextView = titleTextView;
        this.topImageView = topImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
