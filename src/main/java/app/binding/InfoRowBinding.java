/*
 * Keeps a row's LinearLayout root with an icon, a label and two inner LinearLayout containers,
 * left and right, as final fields for direct access.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InfoRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  /**
   * leftContainer and rightContainer share a type and sit next to each other in the list, so a
   * swapped call compiles unnoticed.
   */
  public InfoRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView labelView, @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout rightContainer) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelView = labelView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
