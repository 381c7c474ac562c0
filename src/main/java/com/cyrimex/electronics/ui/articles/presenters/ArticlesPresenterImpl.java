/*
 * Drives the articles view from the articles repository using RxJava chains. Each load shows
 * loading when subscribed and hides it when it terminates, then hands the list to the view. The
 * cache path reports a general error and the network path reports a connection error.
 */
package com.cyrimex.electronics.ui.articles.presenters;

import com.cyrimex.electronics.data.remote.repo.ArticlesRepositoryProvider;
import com.cyrimex.electronics.ui.articles.view.ArticlesView;
import com.cyrimex.electronics.ui.base.BasePresenter;

public class ArticlesPresenterImpl extends BasePresenter<ArticlesView> implements ArticlesPresenter {

    @Override
    public void getArticlesFromCache(String categoryName) {
        // Any failure while reading the stored copy goes to showError, and doOnTerminate still
        // hides the loading state.
        ArticlesRepositoryProvider.getArticlesRepository().getArticlesFromCache(categoryName)
                .doOnSubscribe(() -> getView().showLoading())
                .doOnTerminate(() -> getView().hideLoading())
                .subscribe(e -> getView().onArticlesLoaded(e), error -> getView().showError());
    }

    @Override
    public void getArticlesFromNetwork(String categoryName) {
        // The network load stores the articles, so the category is then read from the stored copy.
        endOnDetach(ArticlesRepositoryProvider.getArticlesRepository().getArticlesFromNetwork()
                .flatMap(all -> ArticlesRepositoryProvider.getArticlesRepository().getArticlesFromCache(categoryName))
                .doOnSubscribe(() -> getView().showLoading())
                .doOnTerminate(() -> getView().hideLoading())
                .subscribe(e -> getView().onArticlesLoaded(e), error -> getView().showNoConnectionError()));
    }

}
