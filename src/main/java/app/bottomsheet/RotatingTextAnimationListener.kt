/*
 * Cycles a TextView through quoted phrases. Each animation start this listener receives shows the
 * next phrase, and each end schedules a fade-out that restarts fadeAnimation.
 */
package app.bottomsheet

import android.annotation.SuppressLint
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import app.ui.base.BaseAnimationListener

class RotatingTextAnimationListener(
    private val textView: TextView,
    private val phrases: List<String>,
    private val fadeAnimation: AlphaAnimation
) : BaseAnimationListener() {


    private var index: Int = 0

    @SuppressLint("SetTextI18n")
    override fun onAnimationStart(animation: Animation?) {
        val phrase = phrases[index]
        textView.text = "\"$phrase\""
        // The index wraps by the list size, so three phrases show 0, 1, 2, 0 in turn; an empty
        // list fails on the read above.
        index = (index + 1) % phrases.size
    }

    override fun onAnimationEnd(animation: Animation?) {
        /*
        After the text has been shown for a while, it fades out, and then back in with the next phrase
         */
        val fadeOut = AlphaAnimation(1f, 0f)
        // The fade-out waits 5000 ms and runs for 250 ms. Its own listener only restarts
        // fadeAnimation and does not call this one.
        fadeOut.startOffset = 5000
        fadeOut.duration = 250
        fadeOut.setAnimationListener(object : BaseAnimationListener() {
            override fun onAnimationEnd(animation: Animation?) {
                textView.startAnimation(fadeAnimation)
            }
        })

        textView.startAnimation(fadeOut)
    }
}
