/*
 * Each fetched list is saved as JSON before subscribers see it, and both queries parse that saved
 * copy again on every call and filter it in memory.
 */
package com.cyrimex.electronics.data.remote.repo;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrimex.electronics.ApplicationSingleton;
import com.cyrimex.electronics.data.remote.ServerApi;
import com.cyrimex.electronics.data.remote.content.Article;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the articles from the server and keeps the last list on the device, as JSON in
 * SharedPreferences, for the category and search queries.
 */
public class ArticlesRepository {

    private static final String ARTICLES = "articles";

    private final Gson gson = new Gson();

    public Observable<List<Article>> getArticlesFromNetwork() {
        // doOnNext runs on the io thread ahead of observeOn, so the list is saved before
        // subscribers get it; a failed request saves nothing, and the older copy stays.
        return ServerApi.create().getArticles()
                .doOnNext(articles -> preferences().edit().putString(ARTICLES, gson.toJson(articles)).apply())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<Article>> getArticlesFromCache(String category) {
        // Exact, case-sensitive match; the store is read when this method is called, not on
        // subscribe.
        return storedArticles().filter(article -> category.equals(article.getCategory())).toList();
    }

    public Observable<List<Article>> findArticles(String name) {
        // Both sides are lower-cased in the default locale; an article with no name makes
        // getName() null, so the filter fails and the observable ends in an error.
        String query = name.toLowerCase();
        return storedArticles().filter(article -> article.getName().toLowerCase().contains(query)).toList();
    }

    private Observable<Article> storedArticles() {
        // A missing key yields an empty list, so before any network load both queries emit an
        // empty list.
        List<Article> articles = gson.fromJson(preferences().getString(ARTICLES, "[]"),
                new TypeToken<List<Article>>() {}.getType());
        return Observable.from(articles);
    }

    private SharedPreferences preferences() {
        return ApplicationSingleton.getContext().getSharedPreferences(ARTICLES, Context.MODE_PRIVATE);
    }
}
