package app.uber

/** An Uber OAuth access token as the token endpoint hands it out (see UberLoginResponse). */
data class UberAccessToken(
    val expiresIn: Long,
    val scope: String,
    val accessToken: String,
    val refreshToken: String?,
    val tokenType: String
)
