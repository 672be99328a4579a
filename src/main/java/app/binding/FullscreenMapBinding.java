/*
 * Builds a full-screen map view tree and binds its close button. inflate creates the tree with no
 * parent and requires the close button among its children. It then casts the root to
 * RelativeLayout and passes both views to the constructor, and getRoot returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.emburse.allianz.travel.R;

/**
 * Full screen map.
 */
public final class FullscreenMapBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    public FullscreenMapBinding(
        @NonNull final RelativeLayout rootView,
        @NonNull final ImageButton closeButton
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    @NonNull
    public static FullscreenMapBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent nothing is attached and the root gets no LayoutParams from its XML,
        // so the caller must place the returned root itself.
        final View root = inflater.inflate(R.layout.activity_map_fullscreen, null, false);
        final ImageButton button =
            ViewBindings.findChildViewById(root, R.id.closeButton);
        // A missing button throws NullPointerException whose message names the resource through
        // getResourceName.
        if (button == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    root.getResources().getResourceName(R.id.closeButton)
                )
            );
        }
        return new FullscreenMapBinding((RelativeLayout) root, button);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
