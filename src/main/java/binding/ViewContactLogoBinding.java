/*
 * Holds the contact logo layout's root, logo image and name text in public final fields set once;
 * getRoot returns the root as a ConstraintLayout rather than a View, so callers need no cast.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the screen's layout; the caller inflates the layout and looks up the views. */
public final class ViewContactLogoBinding implements ViewBinding {
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull public final android.widget.ImageView logoImageView;
  @NonNull public final android.widget.TextView nameTextView;

  public ViewContactLogoBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView logoImageView, @NonNull android.widget.TextView nameTextView) {
    this.rootView = rootView;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }
}
