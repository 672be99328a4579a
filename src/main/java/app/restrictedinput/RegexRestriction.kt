package app.restrictedinput

/** [source] without the characters this pattern matches (the forbidden ones). */
internal fun Regex.restrict(source: CharSequence): CharSequence = replace(source, "")
