package appbar

/** Runs the action of a top app bar button; true tells accessibility services it was handled. */
operator fun TopAppBarConfiguration.Action.invoke(): Boolean {
    action()
    return true
}
