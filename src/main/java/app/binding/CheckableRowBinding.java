/*
 * Keeps one row's views together: a ConstraintLayout root with a CheckBox, a plain View and two
 * TextViews, all fixed at construction and read through public fields.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CheckableRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View view;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  public CheckableRowBinding(@NonNull ConstraintLayout root,
      @NonNull CheckBox checkBox, @NonNull View view, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.root = root;
    this.checkBox = checkBox;
    this.view = view;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
