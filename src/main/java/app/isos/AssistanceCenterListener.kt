/*
 * Callback that receives the assistance center the user selected.
 */
package app.isos

import com.ixsatix.travel.data.isos.AssistanceCenter

interface AssistanceCenterListener {

    fun onAssistanceCenterSelected(assistanceCenter: AssistanceCenter)
}
