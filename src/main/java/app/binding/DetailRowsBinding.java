/*
 * Holds a row built from an outer ConstraintLayout, two TextViews and a nested ConstraintLayout,
 * each set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DetailRowsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout constraintLayout;

  public DetailRowsBinding(@NonNull ConstraintLayout root, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull ConstraintLayout constraintLayout) {
    this.root = root;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.constraintLayout = constraintLayout;
  }

  /**
   * Returns root, the outer layout passed first, not the constraintLayout field; code that
   * attaches or removes the whole row should use this.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
