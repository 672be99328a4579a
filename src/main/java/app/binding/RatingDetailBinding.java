/*
 * Holds forty-two view references for a scrollable detail screen rooted at a LockableScrollView.
 * They include four RecyclerViews, nine Groups, a MaterialRatingBar, three nested
 * ConstraintLayouts and many text and image views. All of them arrive through a single constructor
 * and stay in final fields; getRoot returns the outer scroll view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.views.LockableScrollView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RatingDetailBinding implements ViewBinding {
  @NonNull
  public final LockableScrollView root;

  /**
   * Each of the four RecyclerViews needs its own adapter and layout manager to show anything; this
   * class sets none of them.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling any
   * of the nine groups can show or hide several views together.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final Group group2;

  @NonNull
  public final View view1;

  @NonNull
  public final Group group3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Group group4;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Group group5;

  /**
   * A second LockableScrollView field besides root; the constructor takes it as a separate
   * argument, and this class never compares the two, so code should not assume they are the same
   * object.
   */
  @NonNull
  public final LockableScrollView scrollView;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final Group group6;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final Group group7;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final Group group8;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView7;

  /**
   * Held with the library's MaterialRatingBar type, so its rating methods are available without a
   * cast.
   */
  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final RecyclerView recyclerView4;

  /**
   * Typed as AppCompatImageView, which is still an ImageView subclass, so code written for
   * ImageView accepts it as well.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final Group group9;

  @NonNull
  public final TextView textView11;

  /**
   * Forty-two arguments in field order; many share a type (eleven TextViews, nine Groups, six
   * ImageViews, five Views), so a swapped pair compiles and quietly binds the wrong view.
   */
  public RatingDetailBinding(@NonNull LockableScrollView root, @NonNull RecyclerView recyclerView1,
      @NonNull Group group1, @NonNull TextView textView1, @NonNull RecyclerView recyclerView2, @NonNull Group group2,
      @NonNull View view1, @NonNull Group group3, @NonNull ImageView imageView1, @NonNull View view2,
      @NonNull View view3, @NonNull TextView textView2, @NonNull Group group4, @NonNull TextView textView3,
      @NonNull Group group5, @NonNull LockableScrollView scrollView, @NonNull ConstraintLayout constraintLayout1,
      @NonNull TextView textView4, @NonNull ImageView imageView2, @NonNull TextView textView5, @NonNull Group group6,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ConstraintLayout constraintLayout2,
      @NonNull View view4, @NonNull View view5, @NonNull ImageView imageView5, @NonNull TextView textView6,
      @NonNull RecyclerView recyclerView3, @NonNull Group group7, @NonNull ConstraintLayout constraintLayout3,
      @NonNull Group group8, @NonNull ImageView imageView6, @NonNull TextView textView7,
      @NonNull MaterialRatingBar ratingBar, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull RecyclerView recyclerView4, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView10,
      @NonNull Group group9, @NonNull TextView textView11) {
    this.root = root;
    this.recyclerView1 = recyclerView1;
    this.group1 = group1;
    this.textView1 = textView1;
    this.recyclerView2 = recyclerView2;
    this.group2 = group2;
    this.view1 = view1;
    this.group3 = group3;
    this.imageView1 = imageView1;
    this.view2 = view2;
    this.view3 = view3;
    this.textView2 = textView2;
    this.group4 = group4;
    this.textView3 = textView3;
    this.group5 = group5;
    this.scrollView = scrollView;
    this.constraintLayout1 = constraintLayout1;
    this.textView4 = textView4;
    this.imageView2 = imageView2;
    this.textView5 = textView5;
    this.group6 = group6;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.constraintLayout2 = constraintLayout2;
    this.view4 = view4;
    this.view5 = view5;
    this.imageView5 = imageView5;
    this.textView6 = textView6;
    this.recyclerView3 = recyclerView3;
    this.group7 = group7;
    this.constraintLayout3 = constraintLayout3;
    this.group8 = group8;
    this.imageView6 = imageView6;
    this.textView7 = textView7;
    this.ratingBar = ratingBar;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.recyclerView4 = recyclerView4;
    this.appCompatImageView = appCompatImageView;
    this.textView10 = textView10;
    this.group9 = group9;
    this.textView11 = textView11;
  }

  /**
   * Returns root, the LockableScrollView passed first, not the scrollView field.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
