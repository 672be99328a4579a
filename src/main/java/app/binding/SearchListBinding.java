/*
 * Holds a search screen's ConstraintLayout root, an icon, a RecyclerView and an EditText search
 * field. Typing in the field has no effect through this class until a caller attaches a text
 * listener.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read its text with getText(), which returns an Editable rather than a String.
   */
  @NonNull
  public final EditText searchField;

  public SearchListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchField) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
