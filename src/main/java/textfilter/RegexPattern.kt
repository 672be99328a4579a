package textfilter

/** Rewrites typed text (app.binding2.TransformingInputFilter hands it each typed piece). */
fun interface RegexPattern {
    fun transform(source: CharSequence): CharSequence
}
