/*
 * Declares the two JSON endpoints that Retrofit turns into RxJava Observables, and builds the
 * client that serves them, with Gson mapping the bodies onto Article and OurAppList.
 */
package com.cyrimex.electronics.data.remote;

import com.cyrimex.electronics.ApplicationSingleton;
import com.cyrimex.electronics.R;
import com.cyrimex.electronics.data.remote.content.Article;
import com.cyrimex.electronics.data.remote.content.OurAppList;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import rx.Observable;

/**
 * The content server at R.string.server_url.
 */
public interface ServerApi {

    /**
     * The path is resolved against the base URL, which Retrofit requires to end in a slash.
     */
    @GET("articles.json")
    Observable<List<Article>> getArticles();

    @GET("our_apps.json")
    Observable<OurAppList> getOurApps();

    /**
     * Builds a new Retrofit instance on every call, and reads the context, so it works only after
     * the Application has started.
     */
    static ServerApi create() {
        return new Retrofit.Builder()
                .baseUrl(ApplicationSingleton.getContext().getString(R.string.server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ServerApi.class);
    }
}
