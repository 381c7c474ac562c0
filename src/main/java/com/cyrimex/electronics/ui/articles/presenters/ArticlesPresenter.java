/*
 * Loads a category's articles either from the stored copy or from the network.
 */
package com.cyrimex.electronics.ui.articles.presenters;

public interface ArticlesPresenter {

    void getArticlesFromCache(String categoryName);

    void getArticlesFromNetwork(String categoryName);
}
