package alrevia

import android.content.Context
import com.emburse.allianz.travel.R
import okhttp3.Interceptor
import okhttp3.Response

/** Signs every call of the restaurant API (AlreviaService) with the app's key and asks for JSON. */
class AuthInterceptor(context: Context) : Interceptor {

    private val apiKey = context.getString(R.string.alreviaApiKey)

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("Authorization", "Bearer $apiKey")
                .build()
        )
}
