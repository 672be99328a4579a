/*
 * Builds i.b errors either from a plain message, or from a fixed message with a cause.
 */
package idtoken

internal class IdTokenDecodeException : i.b {

    constructor(
        message: String
    ) : super(message, null)

    constructor(
        cause: Exception?
    ) : super("ID token could not be decoded", cause)

}
