package providers

/** Providers of third-party place content, as reported in analytics. */
enum class SocialProvider { Google }
