/*
 * Turns the AlertModel from the arguments into a short list of component view models (spaces,
 * icon, title, message, OK button) and hands it to the base class's list adapter. The title and
 * message come from the model's variant. The OK button only dismisses; the model's action runs
 * from onDismiss, so every way of closing goes through that one path.
 */
package com.ixsatix.travel.mobileui.alert

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.alert2.AlertDialogFragmentArgs
import app.alert2.HiltAlertDialogFragment
import app.binding.DialogComponentsBinding
import app.component.ButtonViewModel
import app.component.ComponentIconViewModel
import app.component.ComponentViewModel
import app.component.SpaceViewModel
import app.component.TextViewModel
import com.emburse.allianz.travel.R

/**
 * Dialog that shows an [AlertModel] (argument "alert"): icon, title, message and an OK button.
 * Closing it in any way runs the model's dismiss action once.
 */
class AlertDialogFragment : HiltAlertDialogFragment<DialogComponentsBinding>(false) {

    /**
     * Lazy, so the arguments are read on first use, once the fragment has them, and onViewCreated
     * and onDismiss share the same instance. requireArguments throws if the fragment was created
     * without arguments.
     */
    private val alert: AlertModel by lazy { AlertDialogFragmentArgs.fromBundle(requireArguments()).alert }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogComponentsBinding =
        DialogComponentsBinding.inflate(inflater, container, false)

    override fun getRecyclerView(): RecyclerView = binding.componentsRecyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = alert
        // The when covers every variant of the sealed model. The random heading is drawn again
        // each time the view is created, so a recreated dialog can show a different one of the
        // four.
        val title = when (model) {
            is AlertModel.Standard -> model.title
            is AlertModel.Informative -> model.title
            is AlertModel.StandardWithRandomTitle ->
                getString(listOf(R.string.UhOh, R.string.Sorry_0021, R.string.OhNo, R.string.Oops__).random())
        }
        val message = when (model) {
            is AlertModel.Standard -> model.message
            is AlertModel.Informative -> model.message
            is AlertModel.StandardWithRandomTitle -> model.message
        }
        val context = requireContext()
        val components: List<ComponentViewModel> = listOf(
            SpaceViewModel("alertTopSpace", 24),
            ComponentIconViewModel("alertIcon", model.iconRes, model.iconColor, null, null),
            SpaceViewModel("alertIconSpace", 16),
            TextViewModel("alertTitle", title, R.style.DSFontH4, R.color.MainText, alignment = Gravity.CENTER),
            TextViewModel("alertMessage", message, R.style.DSFontP2, R.color.SupportText, alignment = Gravity.CENTER),
            ButtonViewModel(
                "alertOk",
                getString(R.string.Ok),
                context.getColor(R.color.white),
                ButtonViewModel.ButtonKind.SolidKind(context.getColor(R.color.ButtonColor)),
                ButtonViewModel.ButtonSize.Medium,
                action = { dismissAllowingStateLoss() },
            ),
            SpaceViewModel("alertBottomSpace", 16),
        )
        // adapter is nullable; when it is null, the list is not shown.
        adapter?.submitList(components)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Once the model has come back from a parcel, onDismiss is null because
        // DismissActionParceler writes nothing, so a dialog restored after process death closes
        // without running any action.
        alert.onDismiss?.invoke()
    }
}
