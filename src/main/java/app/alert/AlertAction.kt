/*
 * Two fixed actions an alert dialog reports back to its screen's handler.
 */
package app.alert

sealed class AlertAction {
  object PrimaryAction: AlertAction()
  object SecondaryAction: AlertAction()
}
