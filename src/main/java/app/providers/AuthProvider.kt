/*
 * Enumerates five authentication provider choices as plain constants.
 */
package app.providers

enum class AuthProvider {
    Okta, Msal, Saml, Email, Auth0
}
