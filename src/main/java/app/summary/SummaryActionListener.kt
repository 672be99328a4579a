/*
 * Callback contract with a single argument-free onAction method.
 */
package app.summary

interface SummaryActionListener {
	fun onAction()
}
