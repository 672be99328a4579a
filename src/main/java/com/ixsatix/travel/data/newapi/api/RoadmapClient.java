/*
 * Wraps an OkHttpClient.Builder with 10-second connect, write and read timeouts and attaches one
 * network interceptor per header, so each outgoing request carries those headers. build adds a
 * body-level logging interceptor when a resource flag enables it. The builder is kept as a field,
 * so headers added after build only reach clients built later.
 */
package com.ixsatix.travel.data.newapi.api;

import android.content.Context;

import com.emburse.allianz.travel.R;

import java.util.concurrent.TimeUnit;

import net.alvanex.DebugLogger;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

@Deprecated
public class RoadmapClient {

    private OkHttpClient.Builder builder;

    public RoadmapClient() {
        builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);
    }

    public RoadmapClient addHeader(String key, String value) {
        builder.addNetworkInterceptor(chain -> {
            Request original = chain.request();
            HttpUrl httpUrl = original.url().newBuilder().build();

            Request.Builder requestBuilder = original.newBuilder();
            // header() replaces any value with the same name, so if a name repeats across calls,
            // the value from the interceptor added last is the one sent.
            requestBuilder.header(key, value);
            requestBuilder.url(httpUrl);

            Request request = requestBuilder.build();
            return chain.proceed(request);
        });
        return this;
    }

    public RoadmapClient addHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            addHeader(headers.name(i), headers.value(i));
        }
        return this;
    }

    public OkHttpClient build(Context context) {
        final boolean logResponse = context.getResources().getBoolean(R.bool.enableHttpInterceptorLog);
        if (logResponse) {
            final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new DebugLogger(logResponse));
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Added as an application interceptor, so it runs before the network interceptors and
            // the requests it logs do not yet carry the added headers.
            builder.addInterceptor(loggingInterceptor);
        }

        return builder.build();
    }
}
