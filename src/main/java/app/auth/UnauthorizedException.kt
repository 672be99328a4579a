/*
 * Defines a Throwable whose message is always the text Unauthorized.
 */
package app.auth

class UnauthorizedException : Throwable("Unauthorized")
