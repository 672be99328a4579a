/*
 * Holds the views of a search screen under a LinearLayout root: search and suggestion inputs, a
 * results list, a MotionLayout, a ViewPager2 with a CircleIndicator3 page indicator, two images, a
 * progress bar, a message text and a constraint Group. The constructor only stores the twelve
 * views it receives, and getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

public final class SearchScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A constraint Group holds no views itself; it only references views so that their visibility
   * can be changed together.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final CircleIndicator3 pageIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final AutoCompleteTextView searchInput;

  @NonNull
  public final AutoCompleteTextView suggestionInput;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The same-type pairs (searchInput and suggestionInput, firstImage and secondImage) sit apart in
   * the parameter list, so a swap compiles without error; the order also differs from the fields.
   */
  public SearchScreenBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView searchInput, @NonNull RecyclerView resultsList,
      @NonNull Group contentGroup, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull AutoCompleteTextView suggestionInput, @NonNull CircleIndicator3 pageIndicator,
      @NonNull ProgressBar progressBar, @NonNull TextView messageText,
      @NonNull MotionLayout motionLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.resultsList = resultsList;
    this.contentGroup = contentGroup;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.suggestionInput = suggestionInput;
    this.pageIndicator = pageIndicator;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.motionLayout = motionLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
