/*
 * Enumerates social login providers; one constant, Google, is declared.
 */
package app.providers

enum class SocialLoginProvider { Google }
