/*
 * Holds a card's ConstraintLayout root with two icons, a divider and a label, each stored once.
 * getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconTextCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView secondIconView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView labelView;

  /**
   * Parameters run divider, icon, second icon, label and then root, unlike the field order.
   * Callers must pass the root as the final argument.
   */
  public IconTextCardBinding(@NonNull View dividerView, @NonNull ImageView iconView,
      @NonNull ImageView secondIconView, @NonNull TextView labelView,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.secondIconView = secondIconView;
    this.dividerView = dividerView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
