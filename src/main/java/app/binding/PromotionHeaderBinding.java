/*
 * Inflates a header layout and checks that two child views are present before wrapping its
 * frame-layout root. The children are only checked, not kept, so the binding exposes just the
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.emburse.allianz.travel.R;

/**
 * Promotion header.
 */
public final class PromotionHeaderBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    public PromotionHeaderBinding(@NonNull final FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static PromotionHeaderBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent
    ) {
        final View root = inflater.inflate(R.layout.slice_promotion_header, parent, false);
        // id tracks the view being checked, so the exception names the first one missing. For
        // example, if imageTextView is found but imageView is not, id becomes imageView and the
        // message names it.
        int id = R.id.imageTextView;
        if (ViewBindings.findChildViewById(root, R.id.imageTextView) != null) {
            id = R.id.imageView;
            if (ViewBindings.findChildViewById(root, R.id.imageView) != null) {
                return new PromotionHeaderBinding((FrameLayout) root);
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(
                root.getResources().getResourceName(id)
            )
        );
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
