/*
 * Presenter that fetches articles from the network through the repository provider. When that call
 * ends, it tells the attached view to move on.
 */
package com.cyrimex.electronics.ui.splash.presenter;

import com.cyrimex.electronics.data.remote.repo.ArticlesRepositoryProvider;
import com.cyrimex.electronics.ui.base.BasePresenter;
import com.cyrimex.electronics.ui.splash.view.SplashView;

public class SplashPresenterImpl extends BasePresenter<SplashView> implements SplashPresenter {

    @Override
    public void loadArticlesFromAnySource() {
        // Proceed to the articles screen whether the network load succeeds or fails
        endOnDetach(ArticlesRepositoryProvider.getArticlesRepository().getArticlesFromNetwork()
                .subscribe(result -> getView().onDataLoaded(), error -> {
                    // The error is dropped and showError is not called; the view gets the same
                    // callback as on success.
                    getView().onDataLoaded();
                }));
    }

}
