package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the screen's layout; the caller inflates the layout and looks up the views. */
public final class ActivityContactOverviewBinding implements ViewBinding {
  @NonNull public final android.widget.LinearLayout rootView;
  @NonNull public final com.ixsatix.travel.mobileui.contact.multi.ContactCardView contactCardView;
  @NonNull public final androidx.recyclerview.widget.RecyclerView logosRecyclerView;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout questionContainer;
  @NonNull public final androidx.recyclerview.widget.RecyclerView questionsRecyclerView;

  public ActivityContactOverviewBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.ixsatix.travel.mobileui.contact.multi.ContactCardView contactCardView, @NonNull androidx.recyclerview.widget.RecyclerView logosRecyclerView, @NonNull androidx.constraintlayout.widget.ConstraintLayout questionContainer, @NonNull androidx.recyclerview.widget.RecyclerView questionsRecyclerView) {
    this.rootView = rootView;
    this.contactCardView = contactCardView;
    this.logosRecyclerView = logosRecyclerView;
    this.questionContainer = questionContainer;
    this.questionsRecyclerView = questionsRecyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }
}
