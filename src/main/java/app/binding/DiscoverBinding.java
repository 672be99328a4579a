/*
 * Bundles fifteen view references for a screen rooted at a LinearLayout: a ViewPager2 with a
 * CircleIndicator3, a RecyclerView, a floating action button, an image button, a
 * DiscoverBottomCard and a DiscoverBottomSheet. Three plain Views, three ConstraintLayouts and a
 * TextView complete the set. Everything is passed into the constructor and held in final fields,
 * so the set of views cannot change afterwards; getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixsatix.travel.mobileui.discover.bottomCard.DiscoverBottomCard;
import com.ixsatix.travel.mobileui.discover.bottomSheet.DiscoverBottomSheet;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.relex.circleindicator.CircleIndicator3;

public final class DiscoverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final DiscoverBottomCard bottomCard;

  @NonNull
  public final DiscoverBottomSheet bottomSheet;

  @NonNull
  public final View view1;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView textView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final View view2;

  /**
   * The pager and circleIndicator are separate fields and this class does not connect them, so any
   * link between them is made by the caller.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view3;

  @NonNull
  public final CircleIndicator3 circleIndicator;

  /**
   * Arguments map to fields by position; several share a type (three Views, three
   * ConstraintLayouts), so swapping two of them still compiles but binds the wrong view.
   */
  public DiscoverBinding(@NonNull LinearLayout root, @NonNull ImageButton imageButton,
      @NonNull DiscoverBottomCard bottomCard, @NonNull DiscoverBottomSheet bottomSheet, @NonNull View view1,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull TextView textView,
      @NonNull FloatingActionButton floatingActionButton, @NonNull View view2,
      @NonNull ViewPager2 viewPager, @NonNull RecyclerView recyclerView, @NonNull View view3,
      @NonNull CircleIndicator3 circleIndicator) {
    this.root = root;
    this.imageButton = imageButton;
    this.bottomCard = bottomCard;
    this.bottomSheet = bottomSheet;
    this.view1 = view1;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.textView = textView;
    this.floatingActionButton = floatingActionButton;
    this.view2 = view2;
    this.viewPager = viewPager;
    this.recyclerView = recyclerView;
    this.view3 = view3;
    this.circleIndicator = circleIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
