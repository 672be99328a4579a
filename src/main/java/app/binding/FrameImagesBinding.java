/*
 * Exposes a frame-layout root, an inner frame layout and two image views as final fields, filled
 * once by the constructor; getRoot returns the outer frame, not frameOne.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Two images.
 */
public final class FrameImagesBinding
    implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameOne;

    /**
     * imageOne and imageTwo are independent fields, and nothing here links their content.
     */
    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    public FrameImagesBinding(
        @NonNull final FrameLayout rootView,
        @NonNull final FrameLayout frameOne,
        @NonNull final ImageView imageOne,
        @NonNull final ImageView imageTwo
    ) {
        this.rootView = rootView;
        this.frameOne = frameOne;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
