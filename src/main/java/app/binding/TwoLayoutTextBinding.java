/*
 * Holds a ConstraintLayout root, a second ConstraintLayout named firstLayout and a TextView, each
 * set once by the constructor and read directly. getRoot returns rootView, not firstLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoLayoutTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final TextView labelView;

  /**
   * rootView and firstLayout share a type, so their order in a call is not checked.
   */
  public TwoLayoutTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstLayout, @NonNull TextView labelView) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
