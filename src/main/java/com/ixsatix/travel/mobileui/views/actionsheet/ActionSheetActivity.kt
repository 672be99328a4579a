/*
 * Shows a full-screen action sheet built from intent extras that Launcher writes: an optional
 * circular icon with a caption, a title, one rounded button per ActionSheetItem and a trailing
 * Cancel button. The result callback cannot travel in the intent, so Launcher parks it in the
 * static pendingCallback and onCreate moves it into the instance field. finishWithResult then
 * hands the result code and pressed button id to that callback, or falls back to setResult when
 * there is none. onPostCreate slides the button area in and fades the icon area in.
 */
package com.ixsatix.travel.mobileui.views.actionsheet

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import app.actionsheet.ActionSheetActivityBase
import app.actionsheet.ActionSheetItemClickListener
import app.actionsheet.ActionSheetResultCallback
import app.clicklisteners.ExpandableClickListener
import app.icons.IconDrawableFactory
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.views.RoadmapRoundedButton

class ActionSheetActivity : ActionSheetActivityBase() {

  companion object {
    // Set by the launcher and taken over by the next created sheet
    @JvmField
    var pendingCallback: ActionSheetResultCallback? = null
  }

  /**
   * Receives the result instead of setResult when set; it is null when the sheet is created
   * without a fresh launch, because onCreate clears the static slot after taking it.
   */
  var callback: ActionSheetResultCallback? = null
  /**
   * Assigned only when at least one button was passed; otherwise it stays null and onPostCreate
   * animates nothing.
   */
  var container: View? = null
  var iconContainer: View? = null
  /**
   * Id reported as pressedButton on back press, read from the id_cancel extra; 0 when the extra is
   * absent.
   */
  var cancelButtonId: Int = 0

  override fun onBackPressed() {
    super.onBackPressed()
    finishWithResult(Activity.RESULT_CANCELED, cancelButtonId)
  }

  /**
   * Puts the pressed id under pressedButton and closes without an exit animation. When a callback
   * is set, setResult is skipped, so a caller that expects both receives the result only through
   * the callback.
   */
  fun finishWithResult(resultCode: Int, pressedButton: Int) {
    val intent = Intent()
    intent.putExtra("pressedButton", pressedButton)
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    if (callback == null) {
      setResult(resultCode, intent)
    } else {
      callback?.onResult(resultCode, intent)
    }
    finish()
    // Runs after finish so the zero animations replace the default exit transition.
    overridePendingTransition(0, 0)
  }

  @SuppressLint("InflateParams")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_action_sheet)
    // Taking and clearing the handoff keeps a later sheet from reusing this callback.
    callback = pendingCallback
    pendingCallback = null

    val intent = intent
    // Fills the header views and yields the button list; every key here matches one that Launcher
    // writes.
    val buttons = intent?.let {
      val buttonList: ArrayList<ActionSheetItem>? = it.getParcelableArrayListExtra("buttonTitle")
      val titleString: String? = it.getStringExtra("title")
      val iconResId: Int = it.getIntExtra("icon", 0)
      val iconColor: Int = it.getIntExtra("icon_color", 0)
      val iconTitle: String? = it.getStringExtra("icon_title")
      cancelButtonId = it.getIntExtra("id_cancel", 0)

      val titleView = findViewById<View>(R.id.titleView) as TextView
      titleView.text = titleString

      val logo = findViewById<View>(R.id.logo) as ImageView
      // Both values must be non-zero; startWithTitle passes 0 and 0, so the logo stays empty for
      // those sheets.
      if (iconResId != 0 && iconColor != 0) {
        val drawable = IconDrawableFactory.createCircleIconFromResource(this, iconResId, iconColor, R.color.white, IconDrawableFactory.IconSize.LARGE)
        logo.setImageDrawable(drawable)
      }

      val logoTextView = findViewById<View>(R.id.logo_text) as TextView
      logoTextView.text = iconTitle
      buttonList
    }

    buttons?.let {
      // An empty list leaves the sheet with no Cancel button and no container references.
      if (it.size > 0) {
        val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val buttonContainer = findViewById<View>(R.id.buttonContainer) as ViewGroup
        for (i in 0 until it.size) {
          val buttonDescription = it[i]
          val buttonTitle = buttonDescription.name
          // Inflated with no parent, so the root's layout attributes are not applied and the
          // container's default params are used when it is added.
          val viewContainer: View = layoutInflater.inflate(R.layout.roadmap_rounded_button, null)
          val button = viewContainer.findViewById<View>(R.id.button) as RoadmapRoundedButton
          button.setText(buttonTitle)
          // Each button carries its item id into the listener; for example, an item with id 7
          // reports 7.
          button.setOnClickListener(ActionSheetItemClickListener(this, buttonDescription.id))
          buttonContainer.addView(viewContainer)
        }
        // Cancel is appended after all item buttons, using the alternate button layout.
        val cancelViewContainer: View = layoutInflater.inflate(R.layout.roadmap_rounded_button_alt, null)
        val cancelButton = cancelViewContainer.findViewById<View>(R.id.button) as RoadmapRoundedButton
        cancelButton.setText(R.string.Cancel)
        cancelButton.setOnClickListener(ExpandableClickListener(2, this, cancelButton))
        buttonContainer.addView(cancelViewContainer)

        container = findViewById(R.id.container)
        iconContainer = findViewById(R.id.icon_container)
      }
    }
  }

  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)

    val slideInBottomAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom)
    val fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_medium)

    container?.startAnimation(slideInBottomAnimation)
    iconContainer?.startAnimation(fadeInAnimation)

    // One listener serves both animations; starting either one makes both areas visible, and the
    // null-safe calls do nothing when the containers were never assigned.
    val animationListener = object : Animation.AnimationListener {
      override fun onAnimationEnd(animation: Animation) {
      }

      override fun onAnimationStart(animation: Animation) {
        container?.visibility = View.VISIBLE
        iconContainer?.visibility = View.VISIBLE
      }

      override fun onAnimationRepeat(animation: Animation) {
      }
    }

    slideInBottomAnimation.setAnimationListener(animationListener)
    fadeInAnimation.setAnimationListener(animationListener)
  }

  object Launcher {
    fun start(activity: FragmentActivity, @DrawableRes iconResourceId: Int, @ColorInt iconColor: Int, iconTitle: String?, title: String?, buttons: ArrayList<ActionSheetItem>, cancelButtonId: Int, callback: ActionSheetResultCallback?) {
      // Must be set before startActivity, because the new activity reads it in onCreate.
      pendingCallback = callback

      val intent = Intent(activity, ActionSheetActivity::class.java)
      intent.putExtra("icon", iconResourceId)
      intent.putExtra("icon_color", iconColor)
      intent.putExtra("icon_title", iconTitle)
      intent.putExtra("title", title)
      intent.putExtra("id_cancel", cancelButtonId)
      // Copies the list, so later changes the caller makes to its own list do not reach the
      // intent.
      intent.putParcelableArrayListExtra("buttonTitle", ArrayList(buttons))
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
      activity.startActivity(intent)
      // Replaces the default opening transition with the fade_in_quick and stay animations.
      activity.overridePendingTransition(R.anim.fade_in_quick, R.anim.stay)
    }

    fun startWithTitle(activity: FragmentActivity, title: String?, buttons: ArrayList<ActionSheetItem>, cancelButtonId: Int, callback: ActionSheetResultCallback?) {
      // A zero icon and a zero color skip the logo in onCreate, and the icon caption is null.
      start(activity, 0, 0, null, title, buttons, cancelButtonId, callback)
    }
  }
}
