/*
 * Keeps the views of a ConstraintLayout row together: three TextViews, an ImageView, a Group, a
 * nested ConstraintLayout and a StatefulSpinner, each set once by the constructor. getRoot returns
 * the outer layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.views.spinner.StatefulSpinner;

public final class SpinnerRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView imageView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding it can
   * hide several of the row's views in one call.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final StatefulSpinner spinner;

  @NonNull
  public final TextView textView3;

  /**
   * The three TextView arguments share a type, so their order must match textView1, textView2 and
   * textView3 or labels end up on the wrong views.
   */
  public SpinnerRowBinding(@NonNull ConstraintLayout root, @NonNull TextView textView1,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView2, @NonNull ImageView imageView,
      @NonNull Group group, @NonNull StatefulSpinner spinner, @NonNull TextView textView3) {
    this.root = root;
    this.textView1 = textView1;
    this.constraintLayout = constraintLayout;
    this.textView2 = textView2;
    this.imageView = imageView;
    this.group = group;
    this.spinner = spinner;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
