/*
 * Holds final references to a CardView root and the plain View and RecyclerView inside it, so
 * callers reach these views through fields instead of repeated lookups; getRoot hands back the
 * card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final View view;

  @NonNull
  public final RecyclerView recyclerView;

  public CardListBinding(@NonNull CardView root, @NonNull View view, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.view = view;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
