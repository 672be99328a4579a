package testing

import app.network.BackendRedirectInterceptor
import app.network.MerchantHeaderInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit that RemoteModule builds for the app's services (merchant headers, Rx and Gson), with
 * its requests sent to the backend stand-in at [url].
 */
fun backendRetrofit(url: String, token: String?): Retrofit {
    val client = OkHttpClient.Builder()
        .addNetworkInterceptor(MerchantHeaderInterceptor("m1", token, null, "1.0"))
        .addInterceptor(BackendRedirectInterceptor(url))
        .build()
    return Retrofit.Builder().baseUrl("https://api.travelhub.example/").client(client)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
