package app.timeline2

import com.ixsatix.travel.mobileui.views.notifierBar.NotifierBar

/* The timeline header's bars, as the scroll listeners show and hide them. */

fun NotifierBar.show() = NotifierBar.show(this)

fun NotifierBar.hide() = NotifierBar.hide(this)

/** The pull-to-refresh layout of activity_timeline (its binding names it refreshLayout). */
val app.binding.NotifierListBinding.swipeRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = refreshLayout
