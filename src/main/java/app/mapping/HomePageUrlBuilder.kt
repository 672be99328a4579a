/*
 * Builds a signed home page URL for a user: the email plus a timestamp accurate to the second is
 * DES-encrypted with a key from settings, then Base64-encoded and URL-encoded as the
 * EncryptionCode value. Company, region, language and the encoded email are added as further query
 * parameters. An empty email fails the Single with EmptyEmailError; otherwise the URL is emitted
 * at once.
 */
package app.mapping

import io.reactivex.Single
import app.mapping.GetHomePageUrlUseCase.HomePageUrlError
import app.mapping.GetHomePageUrlUseCase.HomePageUrlParams
import com.ixsatix.travel.enterprise.model.UserModel
import encoding.toBase64String
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.net.URLEncoder
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Home page URL builder.
 */
class HomePageUrlBuilder(
    private val useCase: GetHomePageUrlUseCase,
    private val params: HomePageUrlParams
) : Function1<UserModel, Single<String>> {

    override fun invoke(user: UserModel): Single<String> =
        if (user.email.isEmpty()) {
            Single.error(HomePageUrlError.EmptyEmailError)
        } else {
            val email = user.email
            val now = DateTime.now()

            // The pattern gives 14 digits with no separators, so the canonical string is the email
            // followed directly by those digits.
            val dateFormatter = DateTimeFormat.forPattern("yyyyMMddHHmmss")
            val nowDateStr = dateFormatter.print(now)
            val canonicalString = "$email$nowDateStr"

            // Falls back to the plain string when the encryption fails
            var signString = canonicalString

            val key = useCase.resourcesProvider.getFeatureValueP()
            try {
                val desKey = key.toByteArray(Charsets.UTF_8)
                val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
                val desKeySpec = SecretKeySpec(desKey, "DES")
                cipher.init(Cipher.ENCRYPT_MODE, desKeySpec)
                val desData = cipher.doFinal(canonicalString.toByteArray(Charsets.UTF_8))
                val base64Str = desData.toBase64String()
                signString = base64Str
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The signature and the email are both URL-encoded because Base64 output can contain
            // +, / and =, which would otherwise change the meaning of the query.
            val encryptCode = URLEncoder.encode(signString, "utf-8")

            // The when covers every enum value, so adding a new language will not compile until it
            // is mapped here.
            val language = when (params.language) {
                HomePageUrlParams.Language.Chinese -> "CN"
                HomePageUrlParams.Language.English -> "EN"
            }

            val pageUrl = "https://h5.portal.example/homePage/homePage.html" +
                "?CompanyID=${useCase.resourcesProvider.getFeatureValueC()}" +
                "&CompanyMs=${useCase.resourcesProvider.getRegionName()}" +
                "&Language=${language}" +
                "&UserName=${URLEncoder.encode(user.email, "utf-8")}" +
                "&EncryptionCode=${encryptCode}"

            Single.just(pageUrl)
        }
}
