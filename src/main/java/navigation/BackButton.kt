package navigation

import app.ui.base.BaseBindingFragment

/** Shows the back button of the fragment's app bar and runs [onBackPressed] when tapped. */
fun BaseBindingFragment<*>.setupBackButton(onBackPressed: () -> Unit) {
    setupBackButton(onBackPressed)
}
