/*
 * Holds a row made of a ConstraintLayout root, a plain View, an ImageView, a nested
 * ConstraintLayout and a TextView, fixed at construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View view;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView;

  /**
   * root and constraintLayout are both ConstraintLayouts, so passing them in swapped order
   * compiles but makes getRoot return the inner layout.
   */
  public IconRowBinding(@NonNull ConstraintLayout root, @NonNull View view,
      @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
    this.root = root;
    this.view = view;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
