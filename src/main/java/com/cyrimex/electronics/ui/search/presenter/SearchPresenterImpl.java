/*
 * Searches articles by name through the shared articles repository and reports the outcome to the
 * attached ArticleSearchView.
 */
package com.cyrimex.electronics.ui.search.presenter;

import com.cyrimex.electronics.data.remote.repo.ArticlesRepositoryProvider;
import com.cyrimex.electronics.ui.base.BasePresenter;
import com.cyrimex.electronics.ui.search.views.ArticleSearchView;

/**
 * Search presenter implementation
 */
public class SearchPresenterImpl extends BasePresenter<ArticleSearchView> implements SearchPresenter {

    @Override
    public void searchArticle(String name) {

        // Success hands the found list to onArticlesFound; any error calls showError without
        // passing the error along.
        ArticlesRepositoryProvider.getArticlesRepository().findArticles(name).subscribe(articles -> getView().onArticlesFound(articles), error -> getView().showError());
    }
}
