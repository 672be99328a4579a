package app.binding

/** WebPageClient's and ClickHandler's name for the binding of layout/activity_weblink. */
typealias WebActivityBinding = databinding.ActivityWeblinkBinding
