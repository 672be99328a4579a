/*
 * Callback for a tapped option, identified by an integer id such as the 0 to 2 ids
 * CallOptionListener handles.
 */
package app.isos

interface OptionClickListener {
    fun onClick(optionId: Int)
}
