/*
 * Keeps the root LinearLayout and six TextViews of one list row, as handed over by the caller, and
 * returns the root through getRoot. No view is looked up or checked here, and the @NonNull marks
 * are lint hints that are not enforced at run time.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding built by EvveNexAdapter.kt.inflateBinding. */
public final class ListItemEvveNexBinding implements ViewBinding {
  @NonNull public final android.widget.LinearLayout rootView;
  @NonNull public final android.widget.TextView cityNameView;
  @NonNull public final android.widget.TextView deeplinkView;
  @NonNull public final android.widget.TextView firstText;
  @NonNull public final android.widget.TextView firstTitle;
  @NonNull public final android.widget.TextView secondText;
  @NonNull public final android.widget.TextView secondTitle;

  /**
   * After the root, all six parameters are TextViews in alphabetical order of their names. An
   * argument passed in the wrong slot still compiles and puts text into the wrong view.
   */
  public ListItemEvveNexBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView cityNameView, @NonNull android.widget.TextView deeplinkView, @NonNull android.widget.TextView firstText, @NonNull android.widget.TextView firstTitle, @NonNull android.widget.TextView secondText, @NonNull android.widget.TextView secondTitle) {
    this.rootView = rootView;
    this.cityNameView = cityNameView;
    this.deeplinkView = deeplinkView;
    this.firstText = firstText;
    this.firstTitle = firstTitle;
    this.secondText = secondText;
    this.secondTitle = secondTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
