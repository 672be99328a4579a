/*
 * Stores the dialog's root and child views, already looked up by the caller, as public fields;
 * there is no inflate or bind here, so the constructor is the only way to build one, and getRoot
 * returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding built by AddManualDialog.kt.inflateBinding. */
public final class AddManualDialogBinding implements ViewBinding {
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull public final com.google.android.material.floatingactionbutton.FloatingActionButton addTripButton;
  @NonNull public final android.view.View backgroundView;
  @NonNull public final com.ixsatix.travel.mobileui.views.bottomGridSheet.BottomGridSheet bottomGridSheet;
  @NonNull public final android.widget.TextView explainingTextView;

  /**
   * backgroundView is typed as a plain View, so any view passed there compiles; the caller must
   * supply the background view in that slot.
   */
  public AddManualDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton addTripButton, @NonNull android.view.View backgroundView, @NonNull com.ixsatix.travel.mobileui.views.bottomGridSheet.BottomGridSheet bottomGridSheet, @NonNull android.widget.TextView explainingTextView) {
    this.rootView = rootView;
    this.addTripButton = addTripButton;
    this.backgroundView = backgroundView;
    this.bottomGridSheet = bottomGridSheet;
    this.explainingTextView = explainingTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
