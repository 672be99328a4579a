package auth.msal

/**
 * The refresh and revoke callbacks live in MsalAuthRepositoryImpl; callers elsewhere name them at
 * package level.
 */
typealias RefreshTokenAction = MsalAuthRepositoryImpl.RefreshTokenAction
typealias RefreshErrorHandler = MsalAuthRepositoryImpl.RefreshErrorHandler
typealias RevokeTokenAction = MsalAuthRepositoryImpl.RevokeTokenAction
typealias RevokeErrorHandler = MsalAuthRepositoryImpl.RevokeErrorHandler
