/*
 * Creates the Retrofit RoadmapService. getService chooses the production or test base URL, and
 * createService builds Retrofit with an RxJava2 call adapter, two converters and a client whose
 * headers come from HeaderUtil. Headers are read once, when the client is built, so a token stored
 * afterwards only applies to services created after that.
 */
package com.ixsatix.travel.data.newapi.api.apis;

import android.app.Application;
import android.content.Context;

import com.emburse.allianz.travel.R;
import com.ixsatix.travel.data.newapi.api.HeaderUtil;
import com.ixsatix.travel.data.newapi.api.NullOnEmptyConverterFactory;
import com.ixsatix.travel.data.newapi.api.RoadmapClient;
import com.ixsatix.travel.data.newapi.api.services.RoadmapService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Headers;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Deprecated
public class RoadmapApi {
    public static final String API_URL = "https://api.travelservice.com.example/";

    private static <T> T createService(Application application, Class<T> type, String url, Context context) {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        // Only fields marked with @Expose are read or written, which is why StringResponse marks
        // its field.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        final Gson gson = gsonBuilder.create();

        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getClient(context, application))
                .build();

        return retrofit.create(type);
    }

    private static OkHttpClient getClient(Context context, Application application) {
        final Headers headers = HeaderUtil.getHeaders(context, application);
        final RoadmapClient roadmapClient = new RoadmapClient();
        roadmapClient.addHeaders(headers);
        return roadmapClient.build(context);
    }

    private static String getRoadmapUrl(Context context, String originalUrl) {
        boolean isTestEnvironment = context.getResources().getBoolean(R.bool.isTestEnvironment);
        return isTestEnvironment ? API_URL.replace(".com", ".dev") : API_URL;
    }

    public static RoadmapService getService(Application application, Context context) {
        String apiUrl = getRoadmapUrl(context, API_URL);
        return createService(application, RoadmapService.class, apiUrl, context);
    }
}
