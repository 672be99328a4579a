package app.summary

import androidx.fragment.app.DialogFragment

/** Base of the app's card dialogs (super summaries, address); subclasses set style and size. */
abstract class BaseDialogFragment : DialogFragment()
