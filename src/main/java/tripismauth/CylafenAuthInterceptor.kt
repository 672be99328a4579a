package tripismauth

import android.content.Context
import com.emburse.allianz.travel.R
import okhttp3.Interceptor
import okhttp3.Response

/** Signs every call of the hotel-review API (CylafenService) with the app's partner key. */
class CylafenAuthInterceptor(context: Context) : Interceptor {

    private val apiKey = context.getString(R.string.cylafenApiKey)

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("x-api-key", apiKey)
                .build()
        )
}
