package com.ixsatix.travel.mobileui.addManual

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavAction
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.emburse.allianz.travel.R

/**
 * Navigation of the add-manual screens: a form destination whose only action opens the alert
 * dialog. The graph is built in code and the activity's intent extras become the form's
 * arguments.
 */
object AddManualNavigation {

    private const val ALERT_FRAGMENT = "com.ixsatix.travel.mobileui.alert.AlertDialogFragment"

    fun install(
        activity: FragmentActivity,
        containerId: Int,
        graphId: Int,
        formId: Int,
        formClass: Class<*>,
        alertActionId: Int,
        args: Bundle?
    ) {
        val fragmentManager = activity.supportFragmentManager
        val host = fragmentManager.findFragmentById(containerId) as? NavHostFragment
            ?: NavHostFragment().also {
                fragmentManager.beginTransaction()
                    .replace(containerId, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        val navController = host.navController
        val navigators = navController.navigatorProvider
        val graph = NavGraph(navigators.getNavigator(NavGraphNavigator::class.java))
        graph.id = graphId
        val form = FragmentNavigator.Destination(navigators.getNavigator(FragmentNavigator::class.java))
        form.id = formId
        form.setClassName(formClass.name)
        form.putAction(alertActionId, NavAction(R.id.alertFragment))
        val alert = DialogFragmentNavigator.Destination(navigators.getNavigator(DialogFragmentNavigator::class.java))
        alert.id = R.id.alertFragment
        alert.setClassName(ALERT_FRAGMENT)
        graph.addDestination(form)
        graph.addDestination(alert)
        graph.setStartDestination(formId)
        // After re-creation the controller restores its back stack onto the same graph.
        navController.setGraph(graph, args)
    }
}
