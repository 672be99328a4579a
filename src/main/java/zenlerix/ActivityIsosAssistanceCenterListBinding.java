/*
 * Holds the three views of the assistance-center list screen: a LinearLayout root, a sticky-header
 * list and a search field. The constructor sets each field once, and getRoot returns the root.
 */
package zenlerix;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the screen's layout; the caller inflates the layout and looks up the views. */
public final class ActivityIsosAssistanceCenterListBinding implements ViewBinding {
  @NonNull public final android.widget.LinearLayout rootView;
  @NonNull public final se.emilsjolander.stickylistheaders.StickyListHeadersListView listView;
  @NonNull public final android.widget.EditText searchBar;

  public ActivityIsosAssistanceCenterListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull se.emilsjolander.stickylistheaders.StickyListHeadersListView listView, @NonNull android.widget.EditText searchBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    // Returns the root given to the constructor, as the ViewBinding contract requires.
    return rootView;
  }
}
