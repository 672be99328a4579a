/*
 * Bottom-sheet-style dialog that builds a list of components from a RadioGroupDialogModel and
 * submits it to the base class's RecyclerView adapter. The title, optional description, radio
 * group and Save/Cancel buttons are all created in onViewCreated. The radio group callback records
 * the chosen item, and Save passes that item to onSubmit. configurationModel must be assigned
 * before the view is created.
 */
package radiogroup.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogComponentsBinding
import app.component.ButtonViewModel
import app.component.ButtonViewModel.ButtonKind
import app.component.ButtonViewModel.ButtonSize
import app.component.ComponentRadioGroupViewModel
import app.component.ComponentViewModel
import app.component.SpaceViewModel
import app.component.TextViewModel
import app.component.ToggleItem
import app.di.DimenUtils
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.components.BaseComponentListDialogFragment

class RadioGroupDialogFragment : BaseComponentListDialogFragment<DialogComponentsBinding>(true) {

    /**
     * Must be set before onViewCreated runs; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var configurationModel: RadioGroupDialogModel

    lateinit var titleComponent: TextViewModel
    var descriptionComponent: TextViewModel? = null
    lateinit var saveButtonComponent: ButtonViewModel
    lateinit var cancelButtonComponent: ButtonViewModel
    /**
     * Starts null, even when an element is already checked. Until the user taps an option, Save
     * does nothing.
     */
    var selectedElement: ToggleItem? = null

    override fun getRecyclerView(): RecyclerView {
        return binding.componentsRecyclerView
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogComponentsBinding =
        DialogComponentsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Here we align the dialog to the sides
        val root = binding.root
        // marginDp may return null, in which case that side's margin is left unchanged.
        val leftMargin = DimenUtils.marginDp(20, requireContext())
        val rightMargin = DimenUtils.marginDp(20, requireContext())
        // Margins are applied only when the root's layout params support them; other layout params
        // are left as they are.
        if (root.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = root.layoutParams as ViewGroup.MarginLayoutParams
            // Margins are given in dp and converted to pixels
            leftMargin?.let {
                // Adding 0.5 before truncation rounds to the nearest pixel. For example, 20 at
                // density 2.625 gives 52.5 + 0.5 = 53.0, which becomes 53.
                params.leftMargin = (it * root.context.resources.displayMetrics.density + 0.5f).toInt()
            }
            rightMargin?.let {
                params.rightMargin = (it * root.context.resources.displayMetrics.density + 0.5f).toInt()
            }
        }

        titleComponent = TextViewModel(
            "radioGroupTitle",
            configurationModel.title,
            configurationModel.titleStyle,
            configurationModel.titleColor,
            alignment = configurationModel.titleAlignment,
        )

        // Both null and empty descriptions are skipped, so no description row or spacer is added
        // for them.
        if (!configurationModel.description.isNullOrEmpty()) {
            descriptionComponent = TextViewModel(
                "radioGroupDescription",
                configurationModel.description ?: "",
                configurationModel.descriptionStyle,
                configurationModel.descriptionColor,
                alignment = configurationModel.descriptionAlignment,
            )
        }

        /**
         * Save Button
         */
        saveButtonComponent = ButtonViewModel(
            "SaveButton",
            configurationModel.submitButtonText,
            textColor = requireContext().getColor(R.color.white),
            kind = ButtonKind.SolidKind(requireContext().getColor(R.color.ButtonColor)),
            size = ButtonSize.Medium,
            action = {
                selectedElement?.let {
                    // If onSubmit is null the dialog still dismisses. If nothing is selected the
                    // whole block is skipped and the dialog stays open.
                    configurationModel.onSubmit?.invoke(it)
                    dismissAllowingStateLoss()
                }
            },
        )

        /**
         * Cancel Button
         */
        cancelButtonComponent = ButtonViewModel(
            "CancelButton",
            configurationModel.cancelButtonText,
            requireContext().getColor(R.color.MainText),
            kind = ButtonKind.DefaultKind,
            size = ButtonSize.Medium,
            action = {
                configurationModel.onCancelOrDismiss?.invoke()
                dismissAllowingStateLoss()
            },
        )

        // Final order: top space, title, optional spacer and description, radio group, bottom
        // space, Save, small space, Cancel.
        val adapterList: MutableList<ComponentViewModel> = mutableListOf<ComponentViewModel>(SpaceViewModel("TopSpace", 12)).apply {
            this += titleComponent
            descriptionComponent?.let {
                this += SpaceViewModel("TextSpace", 28)
                this += it
            }
            this += ComponentRadioGroupViewModel(
                elements = configurationModel.elements,
            ) { position, toggleItem ->
                configurationModel.elements.forEach { radioButtonItem ->
                    radioButtonItem.checked = false
                }
                configurationModel.elements[position].checked = true
                selectedElement = toggleItem
            }
            this += SpaceViewModel("RadioButtonsBottomSpace", 32)
            this += saveButtonComponent
            this += SpaceViewModel("ButtonSpace", 8)
            this += cancelButtonComponent
        }

        // The adapter comes from the base class; if it is null, nothing is shown.
        adapter?.submitList(adapterList)
    }
}
